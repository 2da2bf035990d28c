/*
 * Stand-in for WCDB's SQLiteException (see SQLiteDatabase here).
 */
package com.tencent.wcdb.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
