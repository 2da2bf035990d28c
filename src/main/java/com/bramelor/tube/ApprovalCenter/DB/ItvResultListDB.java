/*
 * Stores result summaries in the ItvResult table, with the same row layout and code paths as the
 * ItvRecord table, except that categorycode may be null and a null summary is ignored on insert. A
 * summary goes in as one row whose buttons become two index-matched JSON arrays.
 * SQLiteDatabaseHelper.insert turns a write into an update when a row with the same formid exists.
 * Reads go either by list position, through get_id then a lookup by _id, or over the whole table
 * with getAll, and getRecord rebuilds each summary from the row's columns by fixed index.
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

public class ItvResultListDB implements BaseReviewCenterAdapter.BaseReviewCenterAdapterDatabase<ReviewPendingDataList.ReviewPendingDataSummary> {

    public static final String TABLE_NAME = "ItvResult";
    /**
     * getRecord replaces this list with a new one on each call and hands it to the record it returns.
     */
    private List<ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity> btn_Entity = new ArrayList<>();

    /**
     * Column names shared by the CREATE statement and the queries; formid is the lookup key for
     * replacing an existing row.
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

    public ItvResultListDB(Context context) {
        this.context = context;
    }

    /**
     * getRecord depends on this column order: _id, formid, categorycode, origin, title, content,
     * pictureurl, buttontitle, buttonvalue at indexes 0 to 8. Unlike the ItvRecord table,
     * categorycode has no NOT NULL constraint.
     */
    public static String getCreateTableSQL() {
        return "CREATE TABLE " + TABLE_NAME + " ( "
                + Entry.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + Entry.COLUMN_PENDINGDATAID + " TEXT NOT NULL , "
                + Entry.COLUMN_CATEGORYCODE + " TEXT ,"
                + Entry.COLUMN_ORIGIN + " TEXT , "
                + Entry.COLUMN_TITLE + " TEXT ,"
                + Entry.COLUMN_CONTENT + " TEXT ,"
                + Entry.COLUMN_PICTUREURL + " TEXT , "
                + Entry.COLUMN_BUTTON_TITLE + " TEXT , "
                + Entry.COLUMN_BUTTON_VALUE + " TEXT )";
    }

    @Override
    public ReviewPendingDataList.ReviewPendingDataSummary insert(ReviewPendingDataList.ReviewPendingDataSummary inserted) {
        // A null summary is returned as is, before any transaction is opened.
        if(null == inserted){
            return inserted;
        }
        ContentValues db = new ContentValues();

        SQLiteDatabase database = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // The lookup by formid and the following update or insert share this transaction; without
        // setTransactionSuccessful the finally block rolls the write back.
        database.beginTransaction();
        try {
            db.put(Entry.COLUMN_PENDINGDATAID, inserted.getPendingDataId());
            db.put(Entry.COLUMN_CATEGORYCODE, inserted.getCategoryCode());
            db.put(Entry.COLUMN_ORIGIN, inserted.getOrigin());
            db.put(Entry.COLUMN_TITLE, inserted.getMainTitle());
            db.put(Entry.COLUMN_CONTENT, inserted.getContents());
            db.put(Entry.COLUMN_PICTUREURL, inserted.getPictureURL());
            // Titles and values go into separate lists at matching indexes: two buttons (OK, yes)
            // and (No, no) become ["OK","No"] and ["yes","no"].
            List<String> listTitle = new ArrayList<>();
            List<String> listValue = new ArrayList<>();
            for (int i = 0; i < inserted.getButton().size(); i++){
                listTitle.add(inserted.getButton().get(i).getTitle());
                listValue.add(inserted.getButton().get(i).getValue());
            }
            db.put(Entry.COLUMN_BUTTON_TITLE, GsonHelper.toJson(listTitle));
            db.put(Entry.COLUMN_BUTTON_VALUE, GsonHelper.toJson(listValue));
            // The escaped pending data id forms the where clause, so a second insert with the same
            // formid overwrites the earlier row rather than duplicating it.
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
        // COUNT(*) always produces one row; count stays 0 only if the cursor has none.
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
     * Scans the table without sorting and returns the _id at position rank, or 0 when rank is
     * outside 0 to getCount() - 1; since _id values start at 1, a 0 makes get find nothing.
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
                // Column 0 holds _id, the first column of the table.
                id = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

    public boolean delete(long id) {
        // Deletes by the numeric _id; returns false when no row has that id.
        String whereClause = Entry.KEY_ID + "=" + id;
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        return db.delete(TABLE_NAME, whereClause, null) > 0;
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // Removes every row but not the table, and AUTOINCREMENT keeps counting from the highest
        // id ever used.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }

    public ArrayList<ReviewPendingDataList.ReviewPendingDataSummary> getAll() {
        ArrayList<ReviewPendingDataList.ReviewPendingDataSummary> arrayList = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // Row order is SQLite's unsorted scan order, with no ORDER BY.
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
        // Maps the position to an _id with get_id, then queries that single row; a position out of
        // range yields null.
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
     * Expects the cursor already on a row with all columns in table order; it reads by index and
     * leaves the cursor where it is.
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
        // Each JSON column decodes to a plain list, and buttons are rebuilt by walking title and
        // taking value at the same index, so value must be at least as long as title.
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
