package com.alsadex.phonenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.io.File;

/** Runs the app as a user does: the launcher with no database yet, then one of its buttons. */
final class App {
    static final File DATABASE = new File(DataBaseHelper.DB_PATH + DataBaseHelper.DB_NAME);

    static Home start() {
        // Deleting the file makes Home's onCreate build it again from the asset, so each test
        // starts from the bundled data.
        DATABASE.delete();
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, int button) {
        Home home = start();
        home.findViewById(button).performClick();
        // The click only records the intent, and the screen is built here from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
