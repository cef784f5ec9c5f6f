/*
 * Each instance wraps one database handle: openDataBase must run before either query and close
 * after them, as Main_Activity does. openDataBase opens read-only with whatever the static
 * password holds at that moment, which CommonFunction.InitializeSQLCipher sets.
 */
package com.tordarix.bihar_gk_hindi.db;

import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the quiz database shipped in assets, copied to the app's database path on first use.
 */
public class SqlLiteDbHelper {
    public static final String DB_NAME = "quiz.db";
    // Set by CommonFunction.InitializeSQLCipher.
    public static String password = "";

    private final Context context;
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        // The asset is copied only when no file exists yet, so a file already copied is never
        // replaced by this method.
        if (!file.exists()) {
            // The databases folder may not exist on a fresh install, and FileOutputStream cannot
            // create a file in a missing folder.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not copy " + DB_NAME, e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), password, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        database.close();
    }

    /** Returns [key, iv]. */
    public ArrayList<String> Get_IvrKey(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT key, iv FROM ivrkey", null)) {
            // With no row the list stays empty; with several rows only the first is read.
            if (cursor.moveToFirst()) {
                list.add(cursor.getString(0));
                list.add(cursor.getString(1));
            }
        }
        return list;
    }

    /** Returns the chapter's encrypted text, Base64-encoded. */
    public String Get_ChapterDeatil(Context context) {
        try (Cursor cursor = database.rawQuery("SELECT detail FROM chapter", null)) {
            // Only the first row's detail is read; an empty table gives "".
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
