/*
 * Looks up a typed phone number's operator and state in a prebuilt read-only SQLite database and
 * shows them in a dialog. onCreate opens the database once, and the track button's click handler
 * uses it until onDestroy closes it. The country spinner's listener stores the chosen position in
 * selected. The click handler reads selected to decide how many leading digits form the lookup
 * prefix, queries the mobileNumberfinder table, keeps the matched operator, state and coordinates,
 * and maps the operator name to a logo through setOperatorLogo.
 */
package com.alsadex.phonenumbertracker;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * Built with the activity as its context and used only on back press, to load and show an ad
     * before the activity finishes.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
	String carrier;
    String lat,longi;
    String countryName,stateName;
    Spinner country;
    TextView tvCountryCode;
    /**
     * Spinner position stored by onItemSelected. Position 0 selects the four-digit prefix path
     * tagged as India; any higher position selects a three-digit prefix with no country name.
     */
    int selected=0;

    EditText number;
	/**
	 * The database file must already exist at this location, because onCreate opens it read-only
	 * and does not create or copy it.
	 */
	public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
    public static String DB_NAME = "mobileNumberfinderdatabase";
    /**
     * Set on each click. When it is false the input was rejected, so no result dialog is shown,
     * even though the query still runs.
     */
    boolean flag=true;

	SQLiteDatabase myDataBase;
	Button track;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        number=(EditText)findViewById(R.id.etnumber);
        tvCountryCode=(TextView) findViewById(R.id.txtCountryCode);
        // Opened once here and reused by every track click until onDestroy closes it.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READONLY);
        country = (Spinner) findViewById(R.id.countryname);
        // Positions in this adapter line up with CountryData.countryAreaCodes, which
        // onItemSelected indexes with the same position.
        country.setAdapter(new ArrayAdapter(this,android.R.layout.simple_spinner_item, CountryData.countryNames));
        country.setOnItemSelectedListener(this);


        track=(Button)findViewById(R.id.track);
        track.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Results from the previous search are cleared, so a lookup that finds no row
                    // leaves carrier empty and ends in the Invalid Number branch.
                    countryName = "";
                    carrier = "";
                    stateName = "";
                    String getNum = number.getText().toString();
                    String numberString = null;

                    int getNumLength = getNum.length();
                    // Input under three characters is rejected. Exactly three characters are used
                    // whole, but only when a non-default country is selected. Longer input is cut
                    // to its first three digits for a non-default country, or to its first four at
                    // position 0. For example, 98765 at position 0 gives prefix 9876 and country
                    // India; at position 2 it gives 987.
                    if (getNumLength < 3) {
                        Toast.makeText(MainActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                        flag = false;
                    } else if (getNumLength == 3) {
                        if(selected < 1){
                            Toast.makeText(MainActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                            flag = false;
                        } else {
                            numberString = getNum;
                            countryName = "";
                            flag = true;
                        }
                    } else {
                        if (selected > 0) {
                            numberString = getNum.substring(0, 3).toString();
                        } else {
                            numberString = getNum.substring(0, 4).toString();
                            countryName = "India";
                        }
                        flag = true;
                    }

                    // Bound as text; a missing prefix becomes "null" and matches no row
                    Cursor c = myDataBase.rawQuery("select * from mobileNumberfinder where mobilenumber LIKE ?;", new String[]{String.valueOf(numberString)});
                    c.moveToFirst();
                    if (c.getColumnCount() >= 0) {
                        if (c.moveToFirst()) {
                            // When several rows match, each pass overwrites the fields, so the
                            // last row's values are the ones shown.
                            do {
                                carrier = c.getString(c.getColumnIndex("operatorname"));
                                stateName = c.getString(c.getColumnIndex("statename"));
                                lat = c.getString(c.getColumnIndex("lat"));
                                longi = c.getString(c.getColumnIndex("lang"));
                            } while (c.moveToNext());
                        }
                        c.close();
                    }
                    if (flag) {
                        if (carrier == "") {
                            Toast.makeText(MainActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();

                        } else {
                            final Dialog alertDialog = new Dialog(MainActivity.this);
                            alertDialog.setContentView(R.layout.dialog);
                            alertDialog.setTitle("Your Search Result");

                            TextView txtNumber = (TextView) alertDialog.findViewById(R.id.tvPhoneNumber);
                            txtNumber.setText("Phone Number: Not Available");
                            txtNumber.setText("Phone Number: " + number.getText());
                            TextView provider = (TextView) alertDialog.findViewById(R.id.tvProvider);
                            provider.setText("Provider: Not Available");
                            provider.setText("Provider: " + carrier);
                            TextView country = (TextView) alertDialog.findViewById(R.id.tvCountry);
                            // The Country line appears only when the four-digit path set
                            // countryName and the row has a real state. Rows whose state is
                            // Non-Geographic hide it.
                            if (countryName != "" && !"".equals(stateName) && !"Non-Geographic".equals(stateName)) {
                                country.setText("Country: " + countryName);
                            }
                            else
                                country.setVisibility(View.GONE);
                            TextView state_name = (TextView) alertDialog.findViewById(R.id.tvState);
                            state_name.setText(null);
                            state_name.setText("State: " + stateName);
                            ImageView img_operator = (ImageView) alertDialog.findViewById(R.id.ivOperator);
                            img_operator.setImageDrawable(null);
                            // The logo is chosen from the operator name text, not from a separate
                            // column.
                            img_operator.setImageResource(setOperatorLogo(carrier));
                            Button ok = (Button) alertDialog.findViewById(R.id.btnOk);
                            ok.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
        /**
         * Maps an operator name to a drawable by case-sensitive substring tests checked in order,
         * so the first match wins. A name that matches none gets the not_available image.
         */
        private int setOperatorLogo(String operator){
            int operatorLogo;
            if(operator.contains("Airtel")){
                operatorLogo = R.drawable.airtel;
            } else if(operator.contains("BSNL")){
                operatorLogo = R.drawable.bsnl;
            } else if(operator.contains("AIRCEL")){
                operatorLogo = R.drawable.aircel;
            } else if(operator.contains("PING")){
                operatorLogo = R.drawable.videocon;
            } else if(operator.contains("IDEA")){
                operatorLogo = R.drawable.idea;
            } else if(operator.contains("Loop")){
                operatorLogo = R.drawable.loop;
            } else if(operator.contains("MTNL")){
                operatorLogo = R.drawable.mtnl;
            } else if(operator.contains("S Tel")){
                operatorLogo = R.drawable.stel;
            } else if(operator.contains("Reliance")){
                operatorLogo = R.drawable.relience;
            } else if(operator.contains("Virgin")){
                operatorLogo = R.drawable.virgin;
            } else if(operator.contains("TATA")){
                operatorLogo = R.drawable.docomo;
            } else if(operator.contains("Uninor")){
                operatorLogo = R.drawable.uninor;
            } else if(operator.contains("Vodafone")){
                operatorLogo = R.drawable.voda;
            } else if(operator.contains("MTS")){
                operatorLogo = R.drawable.mts;
            } else {
                operatorLogo = R.drawable.not_available;
            }
            return operatorLogo;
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows the dialling code for the chosen position and stores the position for the next
        // track click.
        tvCountryCode.setText("+" + CountryData.countryAreaCodes[position]);
        selected = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onPostResume() {
        // Clears lookup results whenever the activity returns to the foreground. The click handler
        // resets them again before each search.
        carrier = null;
        stateName = null;
        stateName = null;
        super.onPostResume();

    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in onCreate and shared with the click handler.
        myDataBase.close();
        super.onDestroy();
    }
}
