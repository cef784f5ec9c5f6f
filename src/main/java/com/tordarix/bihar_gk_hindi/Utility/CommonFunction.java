/*
 * Static helpers: a check that an active network is connected, and the SQLCipher setup that
 * Main_Activity runs before opening the database, which stores the password in SqlLiteDbHelper's
 * static field.
 */
package com.tordarix.bihar_gk_hindi.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordarix.bihar_gk_hindi.db.SqlLiteDbHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class CommonFunction {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null info) and a network that exists but isn't connected both give
        // false.
        return info != null && info.isConnected();
    }

    /**
     * Loads SQLCipher's libraries and sets the password that SqlLiteDbHelper opens the database
     * with from now on.
     */
    public static void InitializeSQLCipher(Context context, SQLiteDatabase database, String password) {
        SQLiteDatabase.loadLibs(context);
        SqlLiteDbHelper.password = password;
    }
}
