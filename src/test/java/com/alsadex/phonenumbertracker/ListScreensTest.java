/*
 * Loads fake contact or call-log rows into the app's content resolver, opens the matching screen
 * through the launcher, and reads the rows its list shows. The contacts test expects a number with
 * spaces and dashes to be shown compacted, its carrier and state to come from its series, and its
 * logo to follow the carrier. An unknown series shows the text "null" and the not_available logo.
 * The call-log test adds the call type, expecting OUTGOING in blue, MISSED in red and an empty
 * label for voicemail.
 */
package com.alsadex.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

/** Contacts and Call log: each number with its carrier, state and logo. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Has to run before App.open so the screen's query finds these rows. Each row gives its values
     * in the order of columns.
     */
    private static void deviceHas(android.net.Uri uri, String[] columns, Object[][] rows) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(columns));
        cursor.setResults(rows);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares resource ids: Robolectric's shadow records which drawable resource the image was
     * made from.
     */
    private static int logo(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void contactsShowCompactedNumberCarrierStateAndLogo() {
        deviceHas(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, new Object[][]{
                {"Asha", "+91 98-10 123456"},
                {"Ravi", "1234567890"}});

        ListView list = App.open(Contacts.class, R.id.btnContacts).findViewById(R.id.listView);

        View known = list.getChildAt(0);
        assertEquals("Asha", text(known, R.id.name));
        // "+91 98-10 123456" becomes "+919810123456": spaces and dashes go, the plus stays, and
        // series 9810 gives Airtel in Delhi.
        assertEquals("+919810123456", text(known, R.id.number));
        assertEquals("Airtel", text(known, R.id.operator));
        assertEquals("Delhi", text(known, R.id.state));
        assertEquals(R.drawable.airtel, logo(known));
        View unknown = list.getChildAt(1);
        // The unknown series shows the literal text "null" for both carrier and state.
        assertEquals("null", text(unknown, R.id.operator));
        assertEquals("null", text(unknown, R.id.state));
        assertEquals(R.drawable.not_available, logo(unknown));
    }

    @Test
    public void callLogShowsCallTypeInItsColour() {
        deviceHas(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE},
                new Object[][]{
                        {"Asha", "9811123456", String.valueOf(CallLog.Calls.OUTGOING_TYPE)},
                        {null, "+91 98-41-123456", String.valueOf(CallLog.Calls.MISSED_TYPE)},
                        {null, "9810123456", String.valueOf(CallLog.Calls.VOICEMAIL_TYPE)}});

        ListView list = App.open(CallLogClass.class, R.id.btnCallLog).findViewById(R.id.listViewCallLog);

        View outgoing = list.getChildAt(0);
        // 9811123456 has no country code and still resolves, to Vodafone in Delhi.
        assertEquals("Vodafone", text(outgoing, R.id.operator));
        assertEquals("Delhi", text(outgoing, R.id.state));
        assertEquals("OUTGOING", text(outgoing, R.id.type));
        assertEquals(Color.BLUE, ((TextView) outgoing.findViewById(R.id.type)).getCurrentTextColor());
        assertEquals(R.drawable.voda, logo(outgoing));
        View missed = list.getChildAt(1);
        // "+91 98-41-123456" becomes "+919841123456", and series 9841 gives AIRCEL with the aircel
        // logo.
        assertEquals("+919841123456", text(missed, R.id.number));
        assertEquals("AIRCEL", text(missed, R.id.operator));
        assertEquals("MISSED", text(missed, R.id.type));
        assertEquals(Color.RED, ((TextView) missed.findViewById(R.id.type)).getCurrentTextColor());
        assertEquals(R.drawable.aircel, logo(missed));
        // The voicemail row is built directly through the adapter, and its type label is expected
        // to be empty.
        assertEquals("", text(list.getAdapter().getView(2, null, list), R.id.type));
    }
}
