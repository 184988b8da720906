/*
 * Shows the device call log as a list, giving each number's carrier, state and logo. onCreate
 * opens the bundled SQLite database read-only and reads every call-log row into parallel arrays.
 * For each row it cuts the number to its last ten digits and looks up the first four in the
 * mobileNumberfinder table. It then closes the database and hands the arrays to
 * CustomAdapterCallLog. getNumberDetail, reformatNumber and setOperatorLogo are called only from
 * that loop, so they always run while myDataBase is open. Pressing back loads and shows a StartApp
 * ad before the activity finishes.
 */
package com.alsadex.phonenumbertracker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;

/**
 * DB_PATH plus DB_NAME give the absolute file path. Because it is opened with OPEN_READONLY and no
 * create flag, the file must already exist there.
 */
public class CallLogClass extends AppCompatActivity { public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";

    /**
     * Parallel arrays: index i in carrier, statename, name, phone, callType and logo all describe
     * the same call-log row, and the adapter reads them by that position.
     */
    String carrier[],statename[];
    public static String DB_NAME="mobileNumberfinderdatabase";
    SQLiteDatabase myDataBase;
    ListView lvCallLog;
    CustomAdapterCallLog customAdapterCallLog;
    int[] logo;
    String name[];
    String phone[];
    String callType[];
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log);
        lvCallLog = (ListView) findViewById(R.id.listViewCallLog);
        // Must be open before the loop, because getNumberDetail queries it for every row.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

        StringBuffer sb = new StringBuffer();
        // A null projection returns all columns. The activity manages this cursor, so it is not
        // closed here.
        Cursor managedCursor = managedQuery(CallLog.Calls.CONTENT_URI, null, null, null, null);
        int index = 0;
        // Every array is sized by the row count, and moveToNext advances one row per pass, so
        // index stays below the length.
        name = new String[managedCursor.getCount()];
        phone = new String[managedCursor.getCount()];
        carrier = new String[managedCursor.getCount()];
        statename = new String[managedCursor.getCount()];
        callType = new String[managedCursor.getCount()];
        logo = new int[managedCursor.getCount()];
        String dir = null;

        while (managedCursor.moveToNext()) {
            name[index] = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String num = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));
            String type = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
            // Strips dashes and spaces, e.g. "98765-43 210" becomes "9876543210". phone keeps this
            // form, not the ten-digit one.
            num = num.toString().replaceAll("-", "").replaceAll(" ", "");
            phone[index] = num;
            // TYPE is read as text and parsed so it can match the CallLog constants. Codes other
            // than the four cases leave callType[index] null.
            int dircode = Integer.parseInt(type);
            switch (dircode) {
                case CallLog.Calls.OUTGOING_TYPE:
                    dir = "OUTGOING";
                    callType[index] = dir;
                    break;
                case CallLog.Calls.INCOMING_TYPE:
                    dir = "INCOMING";
                    callType[index] = dir;
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    dir = "MISSED";
                    callType[index] = dir;
                    break;
                case CallLog.Calls.REJECTED_TYPE:
                    dir = "REJECTED";
                    callType[index] = dir;
                    break;
            }
            // Trace: "+919876543210" has 13 characters, so it becomes "9876543210", and
            // getNumberDetail then uses the prefix "9876".
            num = reformatNumber(num);
            // Index 0 is the carrier and index 1 the state. A failed lookup yields "null/null", so
            // both parts hold the text "null".
            String[] details = getNumberDetail(num).split("/");
            carrier[index] = details[0].toString();
            statename[index] = details[1].toString();
            logo[index] = setOperatorLogo(carrier[index].toString());
            index++;
        }
        myDataBase.close();

        customAdapterCallLog = new CustomAdapterCallLog(CallLogClass.this, name,phone, carrier,statename,callType, logo);
        lvCallLog.setAdapter(customAdapterCallLog);
    }

    /**
     * Returns "carrier/state" from the last matching row. Any exception, such as a null number or
     * one shorter than four characters, is swallowed, and the unset values concatenate as
     * "null/null".
     */
    private String getNumberDetail(String number) {
        String carrier = null;
        String stateName = null;
        try {
            // The four-character prefix is placed into the SQL unquoted, so mobilenumber is
            // compared against it as a numeric literal.
            String getNum = (String) number.subSequence(0, 4);
            Cursor cursor = myDataBase.rawQuery("select * from mobileNumberfinder where mobilenumber = " + getNum + ";", null);
            // The result of this first move is ignored; the moveToFirst inside the null check
            // decides whether any row exists.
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
     * Substrings are tested in this order and the first match wins. Matching is case-sensitive,
     * and the text "null" from a failed lookup falls through to not_available.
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
     * Returns the number unchanged at exactly 10 characters and its last 10 characters when
     * longer, e.g. "09876543210" gives "9876543210". Shorter input returns null. Each loop pass
     * assigns the same substring, so the result equals a single call.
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
        // The ad is loaded and shown before super.onBackPressed finishes the activity.
        startAppAd.loadAd();
        startAppAd.showAd();
        super.onBackPressed();
    }
}
