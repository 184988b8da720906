/*
 * Two parallel arrays: the name at each index pairs with the dialing code at the same index.
 */
package com.alsadex.phonenumbertracker;

public class CountryData {
    public static final String[] countryNames = {"INDIA",
            "USA",
            "CANADA"
    };

    public static final String[] countryAreaCodes = {
            "91",  // INDIA
            "1",  // USA
            "1"   // CANADA
    };
}
