/*
 * An activity with two swipeable pages for searching the isdcodes table in the bundled database.
 * Page 0 finds a country by its code, and page 1 finds a code by part of a country name.
 * SectionsPagerAdapter creates the two fragments and supplies their titles. Each fragment opens
 * its own read-only database handle in onCreateView and closes it in onDestroyView, so its button
 * handler queries only while its view exists. Back shows a StartApp ad before leaving.
 */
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

public class ISDCode extends AppCompatActivity { private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdcode);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first; otherwise getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    @Override
    public void onBackPressed() {
        startAppAd.loadAd();
        startAppAd.showAd();
        super.onBackPressed();
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager and calls getItem only
     * when a page has no fragment yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 gets the code search and any other position gets the name search;
            // newInstance receives the 1-based section number.
            if (position == 0)
                fragment = PlaceholderFragment.newInstance(position + 1);
            else fragment = PlaceholderFragmentName.newInstance(position + 1);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the 0 and 1 cases in getPageTitle; any other position
            // would get a null title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = null;
            switch (position) {
                case 0:
                    s = "Find By ISD Code";
                    break;
                case 1:
                    s = "Find By Country Name";
                    break;
            }
            return s;
        }
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * Key under which newInstance stores the section number in the fragment arguments.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";

        public static String DB_NAME = "mobileNumberfinderdatabase";
        SQLiteDatabase myDataBase;
        EditText etisdCode;
        Button btnISDCode;
        TextView tvISDCode;

        public PlaceholderFragment() {
        }

        /**
         * Passing the number through an arguments Bundle lets it survive when the framework
         * re-creates the fragment with the empty constructor.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_isdcode, container, false);
            etisdCode = (EditText) rootView.findViewById(R.id.isd_codes);
            btnISDCode = (Button) rootView.findViewById(R.id.btn_isd_code);
            tvISDCode = (TextView) rootView.findViewById(R.id.tv_isd_result_code);
            // Opened once per view; onDestroyView closes it, so each create and destroy pair
            // balances.
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            btnISDCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        try {
                            // These defaults are shown when no row matches.
                            String isdCode = "Not Available", countryName = "Not Recognized!";
                            String getNum = etisdCode.getText().toString();
                            // The code is compared as a number, so empty input finds no row.
                            Cursor cursor = myDataBase.rawQuery("select * from isdcodes where isdcode = CAST(? AS NUMERIC);", new String[]{getNum});
                            // This first move's result is unused; the loop below keeps the values
                            // of the last matching row.
                            cursor.moveToFirst();
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        isdCode = cursor.getString(cursor.getColumnIndex("isdcode"));
                                        countryName = cursor.getString(cursor.getColumnIndex("country"));
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            }

                            // Hides the keyboard using the fragment view's window token.
                            InputMethodManager inputManager = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                            tvISDCode.setText("");
                            // For example, input "91" shows "ISD CODE: " and "Country Name: "
                            // followed by the matching row's values on two lines.
                            tvISDCode.setText("ISD CODE: " + isdCode + "\nCountry Name: " + countryName);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Closes the handle from onCreateView; the next onCreateView opens a fresh one.
            myDataBase.close();
            super.onDestroyView();
        }
    }

    public static class PlaceholderFragmentName extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";
        public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
        public static String DB_NAME = "mobileNumberfinderdatabase";
        TextView tvISDName;
        SQLiteDatabase myDataBase;
        AutoCompleteTextView etisdName;
        Button btnISDName;

        public PlaceholderFragmentName() {
        }
        public static PlaceholderFragmentName newInstance(int sectionNumber) {
            PlaceholderFragmentName fragment = new PlaceholderFragmentName();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_isd_name, container, false);
            etisdName = (AutoCompleteTextView) rootView.findViewById(R.id.isd_name);
            btnISDName = (Button) rootView.findViewById(R.id.btn_isd_name);
            tvISDName = (TextView) rootView.findViewById(R.id.tv_isd_result_name);

            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

            btnISDName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        try {
                            // Defaults used when no country name matches.
                            String isdCode = "Not Available", countryName = "Can not Recognized!";
                            String getNum = etisdName.getText().toString();
                            // The input is bound as a parameter and wrapped in %, so it matches
                            // anywhere in the name, and any % or _ the user types acts as a
                            // wildcard. SQLite LIKE ignores ASCII case, so "ind" and "IND" match
                            // alike. With several matches the last row is shown, and empty input
                            // matches every row.
                            Cursor cursor = myDataBase.rawQuery("select * from isdcodes where country LIKE ?;", new String[]{"%" + getNum + "%"});
                            cursor.moveToFirst();
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        isdCode = cursor.getString(cursor.getColumnIndex("isdcode"));
                                        countryName = cursor.getString(cursor.getColumnIndex("country"));
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            }

                            InputMethodManager inputManager = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hiding the keyboard needs the fragment's view, which exists while
                            // the button can be clicked.
                            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                            tvISDName.setText("");
                            tvISDName.setText("ISD CODE: " + isdCode + "\nCountry Name: " + countryName);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Releases this page's own handle, separate from the code page's.
            myDataBase.close();
            super.onDestroyView();
        }

    }
}
