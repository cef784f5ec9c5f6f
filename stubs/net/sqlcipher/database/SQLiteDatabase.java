// Stand-in for SQLCipher's SQLiteDatabase: SQLCipher's AAR is served, but its native library is
// built for Android devices and does not load on this JVM. This one holds only the members the
// app calls and hands on to android.database.sqlite.SQLiteDatabase, so it reads plain SQLite
// files, as SQLCipher does with an empty password; it decrypts nothing, and refuses any other
// password, as SQLCipher refuses a plain file opened under a key.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;

public class SQLiteDatabase {
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native libraries here; the stand-in needs none. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        if (password != null && !password.isEmpty()) {
            throw new SQLiteDatabaseCorruptException("file is not a database");
        }
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void close() {
        database.close();
    }

    public interface CursorFactory {
    }
}
