/*
 * Deletes the database file, then looks up two four-digit series through SqlAdapter. A known
 * series gives carrier, state and two numbers joined by "/", for example "9810" gives
 * Airtel/Delhi/28.6139/77.2090, and an unknown one gives NOT EXIST.
 */
package com.alsadex.phonenumbertracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Look up a prefix through the public call. */
@RunWith(RobolectricTestRunner.class)
public class SqlAdapterTest {

    @Test
    public void readsTheMatchingRowOrNotExist() {
        // The launcher never runs here, so SqlAdapter starts with no database file.
        App.DATABASE.delete();
        SqlAdapter adapter = new SqlAdapter(RuntimeEnvironment.getApplication());

        assertEquals("Airtel/Delhi/28.6139/77.2090", adapter.openToReadNumber("9810"));
        assertEquals("NOT EXIST", adapter.openToReadNumber("1234"));
    }
}
