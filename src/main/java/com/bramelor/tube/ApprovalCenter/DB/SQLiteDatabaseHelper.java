/*
 * Owns the single shared handle to the app's local database and the schema of its five tables.
 * getInstance creates the helper once, getDatabase opens or reopens a writable connection and
 * caches it, and every table class goes through these two calls. A first create or a version
 * change runs createTable, with a version change first dropping every table. insert gives the
 * table classes an update-or-insert keyed on a where clause.
 */
package com.bramelor.tube.ApprovalCenter.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bramelor.baselibrary.utils.Logger;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

public class SQLiteDatabaseHelper extends SQLiteOpenHelper {

    private static String hashKey;
    private static SQLiteDatabaseHelper instance;
    private SQLiteDatabase database;
    public static final String DATABASE_NAME = "tubehrm";
    public static final int VERSION = 4;
    private Context mApplicationContext;


    /**
     * Keeps the application context rather than the one passed in.
     */
    public SQLiteDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls return the same helper until close
     * clears it.
     */
    public synchronized static SQLiteDatabaseHelper getInstance(Context context) {

        if (null == instance) {
            instance = new SQLiteDatabaseHelper(context, DATABASE_NAME, null, VERSION);
        }
        return instance;
    }

    /**
     * Reuses the cached connection while it is open and opens a new writable one otherwise.
     */
    public SQLiteDatabase getDatabase() {
        if (null == database || !database.isOpen()) {
            Logger.e("DBHelper", " JJJ ____DB OPEN_context___ = " + mApplicationContext);
            mApplicationContext = mApplicationContext.getApplicationContext();
            database = getWritableDatabase();
        }
        return database;
    }

    /**
     * Clearing instance makes the next getInstance build a new helper.
     */
    @Override
    public synchronized void close() {
        super.close();
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * 重置資料庫
     */
    public void resetDB() {
        // The tables are dropped first because createTable uses plain CREATE TABLE, which fails on
        // a table that already exists; all stored rows are lost.
        dropTable(getDatabase());
        createTable(getDatabase());
    }

    /**
     * 產生table
     */
    private static void createTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CVReviewListDB.getCreateTableSQL());
        sqLiteDatabase.execSQL(ItvRecordListDB.getCreateTableSQL());
        sqLiteDatabase.execSQL(ItvResultListDB.getCreateTableSQL());
        sqLiteDatabase.execSQL(WaitApproveListDB.getCreateTableSQL());
        sqLiteDatabase.execSQL(SKDQueryListDB.getCreateTableSQL());
    }

    /**
     * 刪除table
     */
    private static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS CVReview");
        db.execSQL("DROP TABLE IF EXISTS " + ItvRecordListDB.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ItvResultListDB.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS waitapprove");
        db.execSQL("DROP TABLE IF EXISTS " + SKDQueryListDB.TABLE_NAME);
    }

    /**
     * 新增資料，where 條件已有資料時改為更新
     */
    public long insert(String tableName, ContentValues values, SQLiteDatabase db, String where) {
        // With a where clause, one matching row is enough to update every matching row and return
        // the update's count; with no match, or a null where, a new row is inserted and its row id
        // returned.
        if (null != where) {
            Cursor cursor = db.query(tableName, null, where, null, null, null, null);
            if (cursor.moveToNext()) {
                long result = db.update(tableName, values, where, null);
                cursor.close();
                return result;
            }
            cursor.close();
        }
        return db.insert(tableName, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every table and recreates it, so no data is carried across an
        // upgrade.
        dropTable(db);
        createTable(db);
    }
}
