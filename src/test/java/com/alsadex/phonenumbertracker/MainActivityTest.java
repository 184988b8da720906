/*
 * Each test gets a newly opened tracking screen, reached through the launcher after the database
 * file is rebuilt. track types a number, taps the track button and idles the main looper so posted
 * work runs, then returns the latest dialog, or null if none appeared. The tests expect India with
 * +91 to be the starting country. They cover a full Indian lookup, invalid input that gives a
 * toast and no dialog, the USA path picked from the spinner, and a non-geographic series.
 */
package com.alsadex.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Track a number and pick a country. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openTrackNumber() {
        main = App.open(MainActivity.class, R.id.btnTrack);
    }

    /**
     * ShadowDialog.getLatestDialog still returns an earlier dialog from the same test, so a null
     * result means no dialog was shown at all in this test.
     */
    private Dialog track(String typed) {
        ((EditText) main.findViewById(R.id.etnumber)).setText(typed);
        main.findViewById(R.id.track).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int logo(Dialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.ivOperator)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indianNumberShowsProviderCountryStateAndLogo() {
        assertEquals("+91", ((TextView) main.findViewById(R.id.txtCountryCode)).getText().toString());

        Dialog dialog = track("9810123456");

        // The phone line echoes the input as typed, with no country code added.
        assertEquals("Phone Number: 9810123456", text(dialog, R.id.tvPhoneNumber));
        assertEquals("Provider: Airtel", text(dialog, R.id.tvProvider));
        assertEquals("Country: India", text(dialog, R.id.tvCountry));
        assertEquals("State: Delhi", text(dialog, R.id.tvState));
        assertEquals(R.drawable.airtel, logo(dialog));
    }

    @Test
    public void shortInputAndUnknownSeriesAreInvalid() {
        // "98" and "981" are too short, and "1234567890" has full length but a series the database
        // lacks (SqlAdapterTest shows "1234" as NOT EXIST).
        String[] invalid = {"98", "981", "1234567890"};
        for (int i = 0; i < invalid.length; i++) {
            assertNull(track(invalid[i]));
            // The toast count grows by one per try: 1, 2, then 3.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void usaTakesTheThreeDigitPathWithoutCountryLine() {
        ((Spinner) main.findViewById(R.id.countryname)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+1", ((TextView) main.findViewById(R.id.txtCountryCode)).getText().toString());

        // Three digits are enough for the USA; "201" maps to New Jersey.
        Dialog dialog = track("201");

        assertEquals("Provider: Not Available", text(dialog, R.id.tvProvider));
        assertEquals("State: New Jersey", text(dialog, R.id.tvState));
        // The country line is hidden, not blanked.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCountry).getVisibility());
        assertEquals(R.drawable.not_available, logo(dialog));
    }

    @Test
    public void nonGeographicSeriesHidesTheCountry() {
        // A number in the 1800 series gets the state text Non-Geographic and no country line.
        Dialog dialog = track("1800123456");

        assertEquals("State: Non-Geographic", text(dialog, R.id.tvState));
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCountry).getVisibility());
    }
}
