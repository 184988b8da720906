/*
 * Sets up the launcher screen and builds the bundled database before any button can be tapped. It
 * then asks for contacts and call-log access with request code 1 and wires five buttons, each to
 * the screen it starts.
 */
package com.alsadex.phonenumbertracker;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.IOException;

/**
 * The launcher: makes the bundled database ready before any screen opens it, asks for the
 * contacts and call-log permissions, and opens each screen from its button.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        try {
            // A failed build is only printed, so the launcher still opens; an existing database
            // file is left as it is.
            new DataBaseHelper(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG}, 1);

        openOnClick(R.id.btnTrack, MainActivity.class);
        openOnClick(R.id.btnContacts, Contacts.class);
        openOnClick(R.id.btnCallLog, CallLogClass.class);
        openOnClick(R.id.btnStdCodes, STDCodes.class);
        openOnClick(R.id.btnIsdCodes, ISDCode.class);
    }

    /**
     * screen is final because the anonymous listener captures it.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, screen));
            }
        });
    }
}
