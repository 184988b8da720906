/*
 * Both tests start through App.start, which deletes the database file first, so the launcher has
 * to build it again. The first test checks the new file, the permissions asked for, and the screen
 * each button starts. The second opens the tracking screen from the launcher and sends it a back
 * key press.
 */
package com.alsadex.phonenumbertracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: run alone, it starts the app in its host from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startMakesTheDatabaseAsksPermissionsAndOpensEachScreen() {
        Home home = App.start();

        // This holds only because createDataBase ran in onCreate after the delete.
        assertTrue(App.DATABASE.exists());
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        int[] buttons = {R.id.btnTrack, R.id.btnContacts, R.id.btnCallLog, R.id.btnStdCodes, R.id.btnIsdCodes};
        Class<?>[] screens = {MainActivity.class, Contacts.class, CallLogClass.class, STDCodes.class, ISDCode.class};
        // Each click's intent is popped in turn with getNextStartedActivity, so buttons and
        // screens must stay in the same order.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void screenClosesOnTheBackKeyAfterTheAd() {
        MainActivity main = App.open(MainActivity.class, R.id.btnTrack);

        // A real press sends down and then up; the screen is expected to be finishing only after
        // both.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(main.isFinishing());
    }
}
