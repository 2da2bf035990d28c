/*
 * Keeps pending review summaries in the ItvRecord table of the shared database and reads them back
 * for a review-center adapter. insert flattens a summary into one row, storing its buttons as two
 * JSON string arrays kept in step by index, and writes the row through
 * SQLiteDatabaseHelper.insert, which updates the row with the same formid instead of adding a
 * second one. get(position) turns a list position into a row id through get_id, then loads that
 * row with getRecord; getAll and getCount read the whole table. Each method fetches the database
 * from the helper singleton on every call, so no connection is held here between calls.
 */
package com.bramelor.tube.ApprovalCenter.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ItvRecordListDB implements BaseReviewCenterAdapter.BaseReviewCenterAdapterDatabase<ReviewPendingDataList.ReviewPendingDataSummary> {

    public static final String TABLE_NAME = "ItvRecord";
    /**
     * Every getRecord call replaces this with a new list, fills it, then hands it to the record it builds.
     */
    private List<ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity> btn_Entity = new ArrayList<>();

    /**
     * Column names; formid holds the pending data id and is the key insert uses to find an
     * existing row.
     */
    public static class Entry {
        public static final String KEY_ID = "_id";
        public static final String COLUMN_CATEGORYCODE = "categorycode";
        public static final String COLUMN_PENDINGDATAID = "formid";
        public static final String COLUMN_ORIGIN = "origin";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_CONTENT = "content";
        public static final String COLUMN_PICTUREURL = "pictureurl";
        public static final String COLUMN_BUTTON_TITLE = "buttontitle";
        public static final String COLUMN_BUTTON_VALUE = "buttonvalue";
    }

    private final Context context;

    public ItvRecordListDB(Context context) {
        this.context = context;
    }

    /**
     * Columns are created in the order getRecord reads them by index (0 for _id through 8 for
     * buttonvalue), so adding or reordering a column here means changing those indexes too.
     * categorycode is NOT NULL in this table, so SQLite rejects a row without a category code.
     */
    public static String getCreateTableSQL() {
        return "CREATE TABLE " + TABLE_NAME + " ( "
                + Entry.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + Entry.COLUMN_PENDINGDATAID + " TEXT NOT NULL , "
                + Entry.COLUMN_CATEGORYCODE + " TEXT NOT NULL ,"
                + Entry.COLUMN_ORIGIN + " TEXT , "
                + Entry.COLUMN_TITLE + " TEXT ,"
                + Entry.COLUMN_CONTENT + " TEXT ,"
                + Entry.COLUMN_PICTUREURL + " TEXT , "
                + Entry.COLUMN_BUTTON_TITLE + " TEXT , "
                + Entry.COLUMN_BUTTON_VALUE + " TEXT )";
    }

    @Override
    public ReviewPendingDataList.ReviewPendingDataSummary insert(ReviewPendingDataList.ReviewPendingDataSummary inserted) {
        ContentValues db = new ContentValues();

        SQLiteDatabase database = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // The existence check and the write inside SQLiteDatabaseHelper.insert both run in this
        // one transaction; endTransaction in the finally block rolls both back if anything throws
        // before setTransactionSuccessful.
        database.beginTransaction();
        try {
            db.put(Entry.COLUMN_PENDINGDATAID, inserted.getPendingDataId());
            db.put(Entry.COLUMN_CATEGORYCODE, inserted.getCategoryCode());
            db.put(Entry.COLUMN_ORIGIN, inserted.getOrigin());
            db.put(Entry.COLUMN_TITLE, inserted.getMainTitle());
            db.put(Entry.COLUMN_CONTENT, inserted.getContents());
            db.put(Entry.COLUMN_PICTUREURL, inserted.getPictureURL());
            // Buttons are split into two lists kept in step by index: buttons (Approve, 1) and
            // (Reject, 0) are stored as ["Approve","Reject"] and ["1","0"], and getRecord pairs
            // them back up by the same index.
            List<String> listTitle = new ArrayList<>();
            List<String> listValue = new ArrayList<>();
            // getButton() must return a list here; an empty list stores two empty JSON arrays.
            for (int i = 0; i < inserted.getButton().size(); i++){
                listTitle.add(inserted.getButton().get(i).getTitle());
                listValue.add(inserted.getButton().get(i).getValue());
            }
            db.put(Entry.COLUMN_BUTTON_TITLE, GsonHelper.toJson(listTitle));
            db.put(Entry.COLUMN_BUTTON_VALUE, GsonHelper.toJson(listValue));
            // sqlEscapeString quotes the pending data id as a string literal, so when a row with
            // that formid already exists the helper updates it instead of inserting.
            long id = SQLiteDatabaseHelper.getInstance(context).insert(TABLE_NAME, db,
                    database, Entry.COLUMN_PENDINGDATAID + "="
                            + DatabaseUtils.sqlEscapeString(String.valueOf(inserted.getPendingDataId())));
            inserted.setId(id);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return inserted;
    }

    @Override
    public int getCount() {
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // COUNT(*) returns exactly one row, so the zero default is reached only if the cursor
        // comes back empty.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME, null);
        try {
            int count = 0;
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the _id of the row at zero-based position rank in an unsorted scan of the whole
     * table, or 0 when rank is negative or past the last row. AUTOINCREMENT assigns ids from 1 and
     * insert never sets _id, so 0 matches no row.
     */
    public long get_id(int rank) {
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                null,
                null,
                null,
                null, null, null);

        long id = 0;
        try {
            if (cursor.moveToPosition(rank)) {
                // Column 0 is _id because the query selects every column in table order.
                id = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

    public boolean delete(long id) {
        // id is numeric, so it is concatenated without quoting; the result is true only if at
        // least one row was removed.
        String whereClause = Entry.KEY_ID + "=" + id;
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        return db.delete(TABLE_NAME, whereClause, null) > 0;
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // Empties the table but keeps it; with AUTOINCREMENT, later rows still get ids above the
        // highest one ever used.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }

    public ArrayList<ReviewPendingDataList.ReviewPendingDataSummary> getAll() {
        ArrayList<ReviewPendingDataList.ReviewPendingDataSummary> arrayList = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite chooses, the same
        // unsorted scan get_id uses.
        Cursor cursor = db.query(TABLE_NAME,
                null,
                null,
                null,
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ReviewPendingDataList.ReviewPendingDataSummary recode = getRecord(cursor);
                arrayList.add(recode);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ReviewPendingDataList.ReviewPendingDataSummary get(int position) {
        // Two lookups: position to _id, then _id to row. A position out of range gives id 0, which
        // matches nothing, so null is returned.
        long id = get_id(position);
        String selection = Entry.KEY_ID + "=" + id;
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        Cursor cursor = db
                .query(TABLE_NAME,
                        null,
                        selection,
                        null,
                        null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return getRecord(cursor);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the row the cursor is already on by fixed column index and does not move the cursor;
     * callers position it first.
     */
    public ReviewPendingDataList.ReviewPendingDataSummary getRecord(Cursor cursor) {
        ReviewPendingDataList.ReviewPendingDataSummary record = new ReviewPendingDataList.ReviewPendingDataSummary();
        record.setId(cursor.getLong(0));
        record.setPendingDataId(cursor.getString(1));
        record.setCategoryCode(cursor.getString(2));
        record.setOrigin(cursor.getString(3));
        record.setMainTitle(cursor.getString(4));
        record.setContents(cursor.getString(5));
        record.setPictureURL(cursor.getString(6));
        // Gson decodes each JSON array into a plain list; the loop runs over title, so value needs
        // at least as many entries as title.
        List<String> title = GsonHelper.fromJson(cursor.getString(7), ArrayList.class);
        List<String> value = GsonHelper.fromJson(cursor.getString(8), ArrayList.class);
        btn_Entity = new ArrayList<>();
        for (int i = 0; i < title.size(); i++){
            ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity entity = new ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity();
            entity.setTitle(title.get(i));
            entity.setValue(value.get(i));
            btn_Entity.add(entity);
        }
        record.setButton(btn_Entity);
        return record;
    }

}
