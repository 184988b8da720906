/*
 * Only declares fields: a billing helper, a SharedPreferences handle with its name and key
 * strings, and a premium flag.
 */
package com.alsadex.phonenumbertracker;

import android.content.SharedPreferences;

import com.alsadex.phonenumbertracker.util.IabHelper;

	public class RegisterPremium {
		String USEDKEY="used";
		IabHelper mHelper;
	    String status="";
	    SharedPreferences sharedPreferences;
	    String Shared_name="mySharedPreference";
	    boolean ispremium;
	}
