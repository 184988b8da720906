package com.alsadex.phonenumbertracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

/**
 * Hosts two pages that look up STD codes: one by code and one by city name.
 */
public class STDCodes extends AppCompatActivity {
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stdcodes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Create the adapter that will return a fragment for each of the two
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    /////////////////////////////////////////////////
    /** StartApp related code **/
    @Override
    public void onBackPressed() {
        startAppAd.loadAd();
        startAppAd.showAd(); // show the ad
        super.onBackPressed();
    }
    /** End StartApp related code **/


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page:
            // the STD code search first, then the city name search.
            Fragment fragment;
            // Position 0 is the code search and every other position is the name search. Each
            // fragment receives position + 1 as its section number.
            if(position == 0)
                fragment = PlaceholderFragment.newInstance(position + 1);
            else
                fragment = PlaceholderFragmentName.newInstance(position + 1);
            return fragment;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get a null title. getCount() returning 2 keeps them
            // from being requested.
            String title = null;
            switch (position) {
                case 0:
                    title = "Find by STD Code";
                    break;
                case 1:
                    title = "Find by Name";
                    break;
            }
            return title;
        }
    }

    /**
     * A fragment that looks up a city by its STD code.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
        public static String DB_NAME = "mobileNumberfinderdatabase";
        EditText etgetNum;
        SQLiteDatabase myDataBase;
        Button getResultNum;
        TextView resultNum;
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_stdcodes, container, false);
            etgetNum = (EditText) rootView.findViewById(R.id.std_codes);
            getResultNum = (Button) rootView.findViewById(R.id.button_find_city);
            resultNum = (TextView) rootView.findViewById(R.id.textViewResultNum);

            // Each time the view is created, the fragment opens its own read-only handle to the
            // same database file.
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            getResultNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // These defaults are what gets displayed when no row matches.
                        String resultStdCode="Not Available";
                        String resultStdCity="Can not Recognized!";
                        String getNum=etgetNum.getText().toString();
                        // The code is compared as a number, as an unquoted literal would be
                        Cursor c = myDataBase.rawQuery("select * from stdcodes where stdcode = CAST(? AS NUMERIC);", new String[]{getNum});
                        c.moveToFirst();
                        if(c.getColumnCount()>=0){
                            if(c.moveToFirst())
                            {
                                // Only the last matching row's code and city are kept for display.
                                do {
                                    resultStdCode = c.getString(c.getColumnIndex("stdcode"));
                                    resultStdCity = c.getString(c.getColumnIndex("city"));
                                } while (c.moveToNext());
                            }
                            c.close();

                        }
                        // The keyboard is hidden so the result text is not covered by it.
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        // Any exception in the lookup is swallowed, and the previous result text
                        // then stays on screen.
                        resultNum.setText("");
                        resultNum.setText("STD CODE: " + resultStdCode + "\nCity Name: "+resultStdCity);
                    }catch (Exception ex){
                    }
                }
            });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            myDataBase.close();
            super.onDestroyView();
        }
    }
    public  static class PlaceholderFragmentName extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
        String DB_NAME = "mobileNumberfinderdatabase";
        AutoCompleteTextView cityName;
        TextView resultName;
        SQLiteDatabase myDataBase;
        Button searchName;

        public PlaceholderFragmentName() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragmentName newInstance(int sectionNumber) {
            PlaceholderFragmentName fragment = new PlaceholderFragmentName();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_stdnames, container, false);
            cityName = (AutoCompleteTextView) rootView.findViewById(R.id.city_name);
            searchName = (Button) rootView.findViewById(R.id.buttonCitySearch);
            resultName = (TextView) rootView.findViewById(R.id.textViewResult);
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            searchName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        String resultStdCode="Not Available";
                        String resultStdCity="Can not Recognized!";
                        // The input is uppercased and wrapped in "%" wildcards, so any substring
                        // of a city name matches. For example, "del" becomes "%DEL%". Empty input
                        // matches every row, and the last one is shown.
                        String getNum=cityName.getText().toString().toUpperCase();
                        // The pattern is bound as an argument, so any "%" or "_" typed by the user
                        // also acts as a wildcard.
                        Cursor c = myDataBase.rawQuery("select * from stdcodes where city LIKE ?;", new String[]{"%" + getNum + "%"});
                        c.moveToFirst();
                        if(c.getColumnCount()>=0){
                            if(c.moveToFirst())
                            {
                                do {
                                    resultStdCode = c.getString(c.getColumnIndex("stdcode"));
                                    resultStdCity = c.getString(c.getColumnIndex("city"));
                                } while (c.moveToNext());
                            }
                            c.close();

                        }
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        resultName.setText("");
                        resultName.setText("STD CODE: " + resultStdCode +"\nCity Name: "+resultStdCity);
                    }catch (Exception ex){
                    }
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            myDataBase.close();
            super.onDestroyView();
        }
    }

}
