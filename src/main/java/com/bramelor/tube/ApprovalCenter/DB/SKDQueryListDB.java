/*
 * Stores progress-query summaries in the progressquery table and reads them back for a
 * review-center adapter. insert writes one row per summary through SQLiteDatabaseHelper.insert,
 * which updates the row with the same formid instead of duplicating it. get(position) maps a
 * position to an _id with get_id and then loads that row; getAll collects every row into a
 * ReviewProgressQueryList. All fields are plain text columns read back by fixed index in
 * getRecord.
 */
package com.bramelor.tube.ApprovalCenter.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewProgressQueryList;
import com.tencent.wcdb.database.SQLiteDatabase;

public class SKDQueryListDB implements BaseReviewCenterAdapter.BaseReviewCenterAdapterDatabase<ReviewProgressQueryList.ReviewProgressQuerySummary> {

    public static final String TABLE_NAME = "progressquery";

    /**
     * Column names; formid holds the progress query id and is the key insert matches on.
     */
    public static class Entry {
        public static final String KEY_ID = "_id";
        public static final String COLUMN_CATEGORYNAME = "categoryname";
        public static final String COLUMN_WAITAPPROVEDID = "formid";
        public static final String COLUMN_ICONCOLOR = "icon_color";
        public static final String COLUMN_MAINTITLE = "main_title";
        public static final String COLUMN_SUBTITLE = "sub_title";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_CATEGORY_CODE = "category_code";
    }

    private final Context context;

    public SKDQueryListDB(Context context) {
        this.context = context;
    }

    /**
     * getRecord reads these columns by index in exactly this order (0 _id, 1 formid, 2
     * categoryname, 3 icon_color, 4 main_title, 5 sub_title, 6 status, 7 category_code); moving a
     * column breaks that mapping.
     */
    public static String getCreateTableSQL() {
        return "CREATE TABLE " + TABLE_NAME + " ( "
                + Entry.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + Entry.COLUMN_WAITAPPROVEDID + " TEXT NOT NULL , "
                + Entry.COLUMN_CATEGORYNAME + " TEXT ,"
                + Entry.COLUMN_ICONCOLOR + " TEXT , "
                + Entry.COLUMN_MAINTITLE + " TEXT , "
                + Entry.COLUMN_SUBTITLE + " TEXT ,"
                + Entry.COLUMN_STATUS + " TEXT ,"
                + Entry.COLUMN_CATEGORY_CODE + " TEXT )";
    }

    @Override
    public ReviewProgressQueryList.ReviewProgressQuerySummary insert(ReviewProgressQueryList.ReviewProgressQuerySummary inserted) {
        // A null summary is handed back unchanged, without touching the database.
        if(null == inserted){
            return inserted;
        }
        ContentValues db = new ContentValues();

        SQLiteDatabase database = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // The helper's check for an existing formid and the write run inside this transaction,
        // which is rolled back in the finally block if anything throws before
        // setTransactionSuccessful.
        database.beginTransaction();
        try {
            db.put(Entry.COLUMN_WAITAPPROVEDID, inserted.getProgressQueryId());
            db.put(Entry.COLUMN_CATEGORYNAME, inserted.getCategoryName());
            db.put(Entry.COLUMN_ICONCOLOR, inserted.getColorCode());
            db.put(Entry.COLUMN_MAINTITLE, inserted.getMainTitle());
            db.put(Entry.COLUMN_SUBTITLE, inserted.getSecondTitle());
            db.put(Entry.COLUMN_STATUS, inserted.getProgressStatus());
            db.put(Entry.COLUMN_CATEGORY_CODE, inserted.getCategoryCode());
            // The progress query id is quoted by sqlEscapeString, so a row whose formid equals it
            // is updated rather than a new row being added.
            long id = SQLiteDatabaseHelper.getInstance(context).insert(TABLE_NAME, db,
                    database, Entry.COLUMN_WAITAPPROVEDID + "="
                            + DatabaseUtils.sqlEscapeString(String.valueOf(inserted.getProgressQueryId())));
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
        // COUNT(*) returns a single row, so count is set from it; 0 remains only for an empty
        // cursor.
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
     * Returns the _id at zero-based position rank of an unsorted full scan, or 0 if rank is out of
     * range; AUTOINCREMENT ids start at 1, so 0 never matches a row.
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
                id = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

    public boolean delete(long id) {
        // The numeric id needs no quoting; true means at least one row was deleted.
        String whereClause = Entry.KEY_ID + "=" + id;
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        return db.delete(TABLE_NAME, whereClause, null) > 0;
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // Clears all rows and keeps the table; AUTOINCREMENT does not reuse the cleared ids.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }

    /**
     * Collects every row into a ReviewProgressQueryList in SQLite's unsorted scan order; an empty
     * table gives an empty list.
     */
    public ReviewProgressQueryList getAll() {
        ReviewProgressQueryList arrayList = new ReviewProgressQueryList();
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                null,
                null,
                null,
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ReviewProgressQueryList.ReviewProgressQuerySummary recode = getRecord(cursor);
                arrayList.add(recode);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ReviewProgressQueryList.ReviewProgressQuerySummary get(int position) {
        // Position becomes an _id through get_id, then a single-row query by _id; an out-of-range
        // position returns null.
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
     * Builds a summary from the row the cursor is on, reading by column index without moving the
     * cursor.
     */
    public ReviewProgressQueryList.ReviewProgressQuerySummary getRecord(Cursor cursor) {
        ReviewProgressQueryList.ReviewProgressQuerySummary record = new ReviewProgressQueryList.ReviewProgressQuerySummary();
        record.setId(cursor.getLong(0));
        record.setProgressQueryId(cursor.getString(1));
        record.setCategoryName(cursor.getString(2));
        record.setColorCode(cursor.getString(3));
        record.setMainTitle(cursor.getString(4));
        record.setSecondTitle(cursor.getString(5));
        record.setProgressStatus(cursor.getString(6));
        record.setCategoryCode(cursor.getString(7));
        return record;
    }

}
