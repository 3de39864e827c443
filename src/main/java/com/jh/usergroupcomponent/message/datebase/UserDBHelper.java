/*
 * SQLite helper for the notices database at schema version 1. getInstance keeps one shared helper,
 * and getDb opens the writable database on demand; the table is created on the first open.
 */
package com.jh.usergroupcomponent.message.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of user-group notices: one table, a row per received notice.
 */
public class UserDBHelper extends SQLiteOpenHelper {
    /**
     * Table name shared by onCreate and any code that queries the table.
     */
    public static String tableName = "user_group_message";
    private static UserDBHelper instance;
    private final Context context;

    private UserDBHelper(Context context) {
        super(context, "user_group_message.db", null, 1);
        this.context = context;
    }

    /** One helper per application. */
    public static synchronized UserDBHelper getInstance(Context context) {
        // Rebuilds the helper when the application context differs, and stores only the
        // application context, so no activity is held.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    public SQLiteDatabase getDb() {
        // getWritableDatabase opens or creates the file, and the first call runs onCreate, so it
        // may do disk work.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is assigned automatically, and btnState starts at 0 unless an insert sets it.
        db.execSQL("create table " + tableName + " (ID integer primary key autoincrement, mesTime text, userId text,"
                + " code text, title text, content text, urlType text, linkUrl text, subTime text,"
                + " btnState integer default 0, releaseId text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
