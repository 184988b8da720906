/*
 * Lists every phone entry in the device contacts with its carrier, state and logo. onCreate opens
 * the bundled database read-only and queries the contacts provider. For each row it strips the
 * number, keeps its last ten digits, and resolves the first four through the mobileNumberfinder
 * table. Both cursor and database are closed before CustomAdapter receives the parallel arrays.
 * The lookup helpers are called only inside that loop, while the database is open. Back shows a
 * StartApp ad first.
 */
package com.alsadex.phonenumbertracker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;

/**
 * The database file is expected at this absolute path; read-only opening does not create it.
 */
public class Contacts extends AppCompatActivity { public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";



    ListView lv;
    /**
     * carrier, statename, name, phone and logo are parallel: one index is one contact phone row.
     */
    String carrier[], statename[];
    public static String DB_NAME = "mobileNumberfinderdatabase";
    SQLiteDatabase myDataBase;
    CustomAdapter customAdapter;
    String name[];
    String phone[];
    int[] logo;

    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        lv = (ListView) findViewById(R.id.listView);
        String myPath = DB_PATH + DB_NAME;
        // Opened before the loop, since getNumberDetail needs it, and closed only after the loop
        // ends.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        // Phone.CONTENT_URI returns one row per phone number, so a contact with two numbers
        // appears twice.
        Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        int index = 0;
        // Sizing by getCount keeps index within bounds for the one-row-per-pass loop.
        name = new String[cur.getCount()];
        phone = new String[cur.getCount()];
        carrier = new String[cur.getCount()];
        statename = new String[cur.getCount()];
        logo = new int[cur.getCount()];
        while (cur.moveToNext()) {
            name[index] = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String num = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Dashes and spaces are removed; phone keeps this form for display.
            num = num.toString().replaceAll("-", "").replaceAll(" ", "");
            phone[index] = num;
            num = reformatNumber(num);
            // Split yields carrier then state; an unmatched or too-short number produces the text
            // "null" in both.
            String[] details = getNumberDetail(num).split("/");
            carrier[index] = details[0].toString();
            statename[index] = details[1].toString();
            logo[index] = setOperatorLogo(carrier[index].toString());
            index++;
        }
        // This cursor comes straight from the content resolver, so it is closed by hand.
        cur.close();
        myDataBase.close();
        customAdapter = new CustomAdapter(Contacts.this, name, phone, carrier, statename, logo);
        lv.setAdapter(customAdapter);

    }

    /**
     * Takes the first four characters as an unquoted numeric prefix and keeps the last matching
     * row. Any exception is swallowed, leaving "null/null".
     */
    private String getNumberDetail(String number) {
        String carrier = null;
        String stateName=null;
        try {
            String getNum = (String) number.subSequence(0, 4);
            Cursor cursor = myDataBase.rawQuery("select * from mobileNumberfinder where mobilenumber = " + getNum + ";", null);
            cursor.moveToFirst();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        carrier = cursor.getString(cursor.getColumnIndex("operatorname"));
                        stateName = cursor.getString(cursor.getColumnIndex("statename"));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {

        }
        return carrier + "/" + stateName;
    }



    /**
     * Maps a carrier name to a drawable by case-sensitive substring, first match winning.
     * Unmatched text, including "null", gives not_available.
     */
    private int setOperatorLogo(String operator) {
        int operatorLogo;
        if (operator.contains("Airtel")) {
            operatorLogo = R.drawable.airtel;
        } else if (operator.contains("BSNL")) {
            operatorLogo = R.drawable.bsnl;
        } else if (operator.contains("AIRCEL")) {
            operatorLogo = R.drawable.aircel;
        } else if (operator.contains("PING")) {
            operatorLogo = R.drawable.videocon;
        } else if (operator.contains("IDEA")) {
            operatorLogo = R.drawable.idea;
        } else if (operator.contains("Loop")) {
            operatorLogo = R.drawable.loop;
        } else if (operator.contains("MTNL")) {
            operatorLogo = R.drawable.mtnl;
        } else if (operator.contains("S Tel")) {
            operatorLogo = R.drawable.stel;
        } else if (operator.contains("Reliance")) {
            operatorLogo = R.drawable.relience;
        } else if (operator.contains("Virgin")) {
            operatorLogo = R.drawable.virgin;
        } else if (operator.contains("TATA")) {
            operatorLogo = R.drawable.docomo;
        } else if (operator.contains("Uninor")) {
            operatorLogo = R.drawable.uninor;
        } else if (operator.contains("Vodafone")) {
            operatorLogo = R.drawable.voda;
        } else if (operator.contains("MTS")) {
            operatorLogo = R.drawable.mts;
        } else {
            operatorLogo = R.drawable.not_available;
        }
        return operatorLogo;
    }

    /**
     * Exactly ten characters pass through, longer input keeps its last ten, and shorter input
     * returns null, e.g. "12345" gives null.
     */
    private String reformatNumber(String number) {
        String finalnumber = null;
        if (number.length() == 10) {
            finalnumber = number;
        } else if (number.length() > 10) {
            for (int i = number.length(); i >= number.length() - 10; i--) {
                finalnumber = number.substring(number.length() - 10);
            }
        }
        return finalnumber;
    }

    @Override
    public void onBackPressed() {
                startAppAd.loadAd();
        startAppAd.showAd();
        super.onBackPressed();
    }
}
