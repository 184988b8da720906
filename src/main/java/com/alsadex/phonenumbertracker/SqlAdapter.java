/*
 * Returns the operator, state and coordinates stored for a mobile number prefix as one
 * slash-joined string. Each openToReadNumber call asks DataBaseHelper to create and open the
 * database, runs one query on mobileNumberfinder, and closes the database before returning.
 */
package com.alsadex.phonenumbertracker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.sql.SQLException;

public class SqlAdapter {
	DataBaseHelper Helper;
	Context context;
	SQLiteDatabase nDb;
	public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
    public static String DB_NAME = "mobileNumberfinderdatabase";
	String path = DB_PATH + DB_NAME;


	public SqlAdapter(Context c) {
		this.context = c;
		this.Helper = new DataBaseHelper(c);
	}

	public String openToReadNumber(String mobilenumber) {
		try {
			Helper.createDataBase();
			nDb = Helper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		Cursor c = nDb.query("mobileNumberfinder", null, "mobilenumber LIKE ?", new String[] { mobilenumber },null, null, null);
		String result = null;
		if (c.getCount() < 1) { // query() returned no rows
			c.close();
			result = "NOT EXIST";
		} else {
			c.moveToFirst();
			// Only the first matching row is used. For example, a row holding A, B, 1.0 and 2.0
			// yields A/B/1.0/2.0; no match yields NOT EXIST.
			result = c.getString(c.getColumnIndex("operatorname"))
					+ "/"
					+ c.getString(c.getColumnIndex("statename"))
					+ "/"
					+ c.getString(c.getColumnIndex("lat"))
					+ "/"
					+ c.getString(c.getColumnIndex("lang"));
			c.close();
		}

		nDb.close();
		return result;

	}
	
}
