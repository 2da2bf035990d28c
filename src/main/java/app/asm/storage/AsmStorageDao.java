/*
 * Reads and writes StorageRecord rows in the ASMStorage table through a database helper. save
 * inserts every field, storing createTime as epoch milliseconds. findByUsername reads the first
 * row matching a user name and a fixed aaid value, and rebuilds the Date from that number.
 */
package app.asm.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.asm.model.StorageRecord;

import java.util.Date;

import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;

public final class AsmStorageDao {
    public final AuthDatabaseHelper dbHelper;

    public AsmStorageDao(Context context) {
        dbHelper = AuthDatabaseHelper.getInstance(context);
    }

    public final StorageRecord findByUsername(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String table = "ASMStorage";
        // The column order fixes the cursor indexes used below: 0 is facetID, through 6, which is
        // createTime.
        String[] columns = {"facetID", "appID", "keyHandle", "keyID", "asmToken", "authenticatorIndex", "createTime"};
        // With no ORDER BY, SQLite decides which row comes first when several match.
        Cursor cursor = db.query(table, columns, "username = ? and aaid = ? ", new String[]{username, "006E#0001"}, null, null, null);
        StorageRecord item = null;
        // Only the first row is read; with no match item stays null, and null is returned.
        if (cursor.moveToNext()) {
            item = new StorageRecord();
            // aaid comes from the same constant used in the filter, not from the cursor, and
            // username comes from the argument.
            item.aaid = "006E#0001";
            item.username = username;
            item.facetId = cursor.getString(0);
            item.appId = cursor.getString(1);
            item.keyHandle = cursor.getString(2);
            item.keyId = cursor.getString(3);
            item.asmToken = cursor.getString(4);
            item.authenticatorIndex = cursor.getInt(5);
            item.createTime = new Date(cursor.getLong(6));
        }
        cursor.close();
        return item;
    }

    public final void save(StorageRecord item) {
        ContentValues values = new ContentValues();
        values.put("aaid", item.aaid);
        values.put("username", item.username);
        values.put("facetID", item.facetId);
        values.put("appID", item.appId);
        values.put("keyHandle", item.keyHandle);
        values.put("keyID", item.keyId);
        values.put("asmToken", item.asmToken);
        values.put("authenticatorIndex", item.authenticatorIndex);
        // createTime must be non-null; getTime gives milliseconds, e.g. one second after the epoch
        // is stored as 1000.
        values.put("createTime", item.createTime.getTime());
        // A plain insert, so saving the same user twice adds a second row rather than replacing
        // the first.
        dbHelper.getWritableDatabase().insert("ASMStorage", null, values);
    }
}
