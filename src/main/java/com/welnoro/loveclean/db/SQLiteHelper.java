package com.welnoro.loveclean.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notification store: one row per package (pkg is unique, so inserts replace), the captured
 * notification serialized in object.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "notification.db";
    private static final int DB_VERSION = 1;

    public SQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notification (pkg TEXT PRIMARY KEY, object BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
