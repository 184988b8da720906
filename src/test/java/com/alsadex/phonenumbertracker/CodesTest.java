/*
 * Opens the ISD and STD screens through the launcher and checks the titles of their first two
 * pager pages. Each lookup types into a page's input, clicks that page's button and reads that
 * page's result text. The checks cover a hit and a miss by code and by name for each screen. The
 * miss texts differ: ISD answers a code miss with "Not Recognized!" and a name miss with "Can not
 * Recognized!", while STD uses "Can not Recognized!" for both.
 */
package com.alsadex.phonenumbertracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerTitleStrip;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ISD and STD codes: a country or city by code and by part of its name. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {

    /**
     * The result is read straight after the click with no looper idle, so the lookup has to write
     * its text during the click itself.
     */
    private static String search(Activity screen, int input, int button, int result, String typed) {
        ((TextView) screen.findViewById(input)).setText(typed);
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(result)).getText().toString();
    }

    /**
     * Takes the first child of the container as its PagerTitleStrip, whose children are the
     * previous, current and next title views. With the pager on its first page, children 1 and 2
     * hold the first and second page titles.
     */
    private static String pageTitles(Activity screen) {
        PagerTitleStrip strip = (PagerTitleStrip) ((android.view.ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        return ((TextView) strip.getChildAt(1)).getText() + "|" + ((TextView) strip.getChildAt(2)).getText();
    }

    @Test
    public void isdPagesFindCountryByCodeAndCodeByName() {
        ISDCode isd = App.open(ISDCode.class, R.id.btnIsdCodes);

        assertEquals("Find By ISD Code|Find By Country Name", pageTitles(isd));
        assertEquals("ISD CODE: 91\nCountry Name: India",
                search(isd, R.id.isd_codes, R.id.btn_isd_code, R.id.tv_isd_result_code, "91"));
        assertEquals("ISD CODE: Not Available\nCountry Name: Not Recognized!",
                search(isd, R.id.isd_codes, R.id.btn_isd_code, R.id.tv_isd_result_code, "999"));
        // "Can" is only part of a name, yet it gives Canada with code 1.
        assertEquals("ISD CODE: 1\nCountry Name: Canada",
                search(isd, R.id.isd_name, R.id.btn_isd_name, R.id.tv_isd_result_name, "Can"));
        assertEquals("ISD CODE: Not Available\nCountry Name: Can not Recognized!",
                search(isd, R.id.isd_name, R.id.btn_isd_name, R.id.tv_isd_result_name, "Atlantis"));
    }

    @Test
    public void stdPagesFindCityByCodeAndCodeByName() {
        STDCodes std = App.open(STDCodes.class, R.id.btnStdCodes);

        assertEquals("Find by STD Code|Find by Name", pageTitles(std));
        assertEquals("STD CODE: 11\nCity Name: DELHI",
                search(std, R.id.std_codes, R.id.button_find_city, R.id.textViewResultNum, "11"));
        // A leading zero is dropped: "011" gives the same result as "11".
        assertEquals("STD CODE: 11\nCity Name: DELHI",
                search(std, R.id.std_codes, R.id.button_find_city, R.id.textViewResultNum, "011"));
        assertEquals("STD CODE: Not Available\nCity Name: Can not Recognized!",
                search(std, R.id.std_codes, R.id.button_find_city, R.id.textViewResultNum, "999"));
        // Lower-case "kolk" still finds KOLKATA, so the name search matches despite case and on
        // part of a name.
        assertEquals("STD CODE: 33\nCity Name: KOLKATA",
                search(std, R.id.city_name, R.id.buttonCitySearch, R.id.textViewResult, "kolk"));
        assertEquals("STD CODE: Not Available\nCity Name: Can not Recognized!",
                search(std, R.id.city_name, R.id.buttonCitySearch, R.id.textViewResult, "atlantis"));
    }
}
