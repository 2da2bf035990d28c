/*
 * Reads and updates one user's authenticator state in the AuthenticatorStorage table through the
 * shared database helper. findRecordByUser maps a row to an AuthenticatorStorage, and saveRecord
 * writes the counters and the authentication date back for the same username. Dates are stored as
 * epoch milliseconds, with 0 meaning no authentication date.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import authenticator.storage.AuthenticatorStorage;

import java.util.Date;

import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;

public final class AuthenticatorDao {

    /**
     * 資料庫管理助理。
     */
    public final AuthDatabaseHelper dbHelper;

    /**
     * 建構子：初始化資料庫管理助理物件。
     *
     * @param context 環境物件。
     */
    public AuthenticatorDao(Context context) {
        // 初始化資料庫管理助理物件
        this.dbHelper = AuthDatabaseHelper.getInstance(context);
    }

    /**
     * 依據使用者名稱尋找相關紀錄。
     *
     * @param userName 使用者名稱。
     * @return 查詢到的驗證器儲存資料（找不到時返回 null）。
     */
    public final AuthenticatorStorage findRecordByUser(String userName) {
        // 取得可寫入的資料庫物件
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // 執行查詢操作
        Cursor cursor = db.query(
                "AuthenticatorStorage",
                new String[]{"keyID", "signCounter", "authDate", "createTime", "errorCount", "attemptFailureCountPerRound"},
                "username = ? ",
                new String[]{userName},
                null,
                null,
                null
        );

        // 初始化結果物件
        AuthenticatorStorage record = null;

        // 讀取第一筆查詢結果
        if (cursor.moveToNext()) {
            // Only the first matching row is read; if no row matches, null is returned.
            record = new AuthenticatorStorage();
            record.userName = userName;
            record.keyId = cursor.getString(0);
            record.signCounter = cursor.getInt(1);
            long authDateTime = cursor.getLong(2);
            // A stored 0 becomes null, matching saveRecord, which stores a null authDate as 0.
            // createTime has no such rule, so a 0 there yields the 1970 epoch Date.
            record.authDate = authDateTime != 0L ? new Date(authDateTime) : null;
            long createTime = cursor.getLong(3);
            record.createTime = new Date(createTime);
            record.errorCount = cursor.getInt(4);
            record.attemptFailureCount = cursor.getInt(5);
        }

        // 關閉游標
        cursor.close();
        return record;
    }

    /**
     * 更新驗證器相關資料。
     *
     * @param storage 驗證器相關資料儲存物件。
     */
    public final void saveRecord(AuthenticatorStorage storage) {
        // 初始化鍵值對
        ContentValues values = new ContentValues();
        // 填入欲更新欄位資料
        values.put("signCounter", Integer.valueOf(storage.signCounter));
        values.put("errorCount", Integer.valueOf(storage.errorCount));
        values.put("attemptFailureCountPerRound", Integer.valueOf(storage.attemptFailureCount));
        Date authDate = storage.authDate;
        // Only the counters and authDate are written, so keyID and createTime stay unchanged.
        values.put("authDate", Long.valueOf(authDate != null ? authDate.getTime() : 0L));

        // 更新資料庫資料
        String[] whereArgs = new String[]{storage.userName};
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // update changes every row whose username matches and inserts nothing, so saving a user
        // who has no row has no effect.
        db.update("AuthenticatorStorage", values, "username = ? ", whereArgs);
    }
}
