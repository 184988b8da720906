package com.alsadex.phonenumbertracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

/**
 * Makes the bundled database ready at DB_PATH + DB_NAME, where every screen opens it read-only,
 * from the SQL text that ships in the app's assets.
 */
public class DataBaseHelper {
    public static String DB_PATH = "/data/data/com.alsadex.phonenumbertracker/databases/";
    public static String DB_NAME = "mobileNumberfinderdatabase";
    private static final String DB_ASSET = DB_NAME + ".sql";
    Context context;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Runs the bundled SQL into a new database file when there is none yet; an existing file is
     * kept as it is. Each statement ends a line with ";" and lines starting with "--" are comments.
     */
    public void createDataBase() throws IOException {
        File file = new File(DB_PATH + DB_NAME);
        // An existing file is never rebuilt, so a changed asset reaches only devices that have no
        // file yet.
        if (file.exists()) {
            return;
        }
        // This makes the databases folder on a first run, because SQLite creates the file but not
        // its missing parent folders.
        file.getParentFile().mkdirs();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DB_ASSET), "UTF-8"));
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The whole script runs in one transaction, so a failing statement rolls back every
        // earlier one.
        db.beginTransaction();
        try {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines that begin with "--" are dropped, so an indented or trailing comment
                // stays in the statement.
                if (line.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                // A statement runs once a line ends in ";" after trimming. Two statements on one
                // line run together, and text after the last ";" never runs.
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
            reader.close();
        }
    }

    /** Opens the database read-only and gives the handle back. */
    public SQLiteDatabase openDataBase() throws SQLException {
        return SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
    }
}
