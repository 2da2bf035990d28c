/*
 * Stand-in for WCDB's SQLiteOpenHelper (see SQLiteDatabase here): opens the database through the platform's
 * SQLiteOpenHelper and hands onCreate/onUpgrade on to the app's helper. The password is not used: the
 * platform's SQLite has no cipher.
 */
package com.tencent.wcdb.database;

import android.content.Context;

/**
 * Opens the database through the platform's SQLiteOpenHelper and hands onCreate and onUpgrade on
 * to the subclass; the cursor factory, cipher and error handler passed in are ignored here, unlike
 * WCDB, which uses them.
 */
public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
        // WCDB's engine has its own collators, not the platform's localized ones.
        helper.setOpenParams(new android.database.sqlite.SQLiteDatabase.OpenParams.Builder()
                .addOpenFlags(android.database.sqlite.SQLiteDatabase.NO_LOCALIZED_COLLATORS).build());
    }

    public SQLiteOpenHelper(Context context, String name, byte[] password, Object cipher, int version, Object errorHandler) {
        this(context, name, null, version);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase() {
        try {
            return wrap(helper.getWritableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        try {
            return wrap(helper.getReadableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public synchronized void close() {
        helper.close();
        database = null;
    }

    private SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null || database.db != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }
}
