/*
 * Keeps pending-approval summaries in the waitapprove table of a WCDB SQLite database and serves
 * them to the review-center adapter by list position. Every method gets the shared database from
 * SQLiteDatabaseHelper using the stored context, so the table must already exist, built from
 * getCreateTableSQL. Reads by position go through get_id, which moves an unsorted full-table
 * cursor to that position and returns the row's _id; get then loads the row by that _id, and
 * getRecord maps its columns by index in the order the table declares them.
 */
package com.bramelor.tube.ApprovalCenter.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewWaitApprovedList;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 待审核列表 DB
 */
public class WaitApproveListDB implements BaseReviewCenterAdapter.BaseReviewCenterAdapterDatabase<ReviewWaitApprovedList.ReviewWaitApprovedSummary> {
    public static String getCreateTableSQL(){
        // The column order here is the order getRecord reads by index (0 to 6), so adding or
        // moving a column means changing both.
        return "CREATE TABLE " + TABLE_NAME + " ( "
                + Entry.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + Entry.COLUMN_WAITAPPROVEDID + " TEXT NOT NULL , "
                + Entry.COLUMN_CATEGORYNAME + " TEXT ,"
                + Entry.COLUMN_ICONCOLOR + " TEXT , "
                + Entry.COLUMN_MAINTITLE + " TEXT , "
                + Entry.COLUMN_SUBTITLE + " TEXT ,"
                + Entry.COLUMN_CATEGORY_CODE + " TEXT)";
    }

    public WaitApproveListDB(Context context){
        this.context = context;
    }

    public static final String TABLE_NAME = "waitapprove";

    private final Context context;

    /**
     * Column names for the table; formid holds the wait-approved id and must not be null.
     */
    public static class Entry{
        public static final String KEY_ID = "_id";
        public static final String COLUMN_WAITAPPROVEDID = "formid";
        public static final String COLUMN_CATEGORYNAME = "categoryname";
        public static final String COLUMN_ICONCOLOR = "icon_color";
        public static final String COLUMN_MAINTITLE = "main_title";
        public static final String COLUMN_SUBTITLE = "sub_title";
        public static final String COLUMN_CATEGORY_CODE = "category_code";
    }

    @Override
    public ReviewWaitApprovedList.ReviewWaitApprovedSummary insert(ReviewWaitApprovedList.ReviewWaitApprovedSummary info) {
        // A null summary is returned as it is, and nothing is written.
        if(info == null){
            return info;
        }else{
            final ContentValues values = new ContentValues();

            final SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
            // The helper's insert runs inside this transaction; if it throws, endTransaction runs
            // without setTransactionSuccessful, so the work is rolled back.
            db.beginTransaction();

            try{
                values.put(Entry.COLUMN_WAITAPPROVEDID , info.getWaitApprovedId());
                values.put(Entry.COLUMN_CATEGORYNAME , info.getCategoryName());
                values.put(Entry.COLUMN_ICONCOLOR , info.getColorCode());
                values.put(Entry.COLUMN_MAINTITLE , info.getMainTitle());
                values.put(Entry.COLUMN_SUBTITLE , info.getSecondTitle());
                values.put(Entry.COLUMN_CATEGORY_CODE , info.getCategoryCode());

                // quotes in the id are doubled so they stay inside the SQL literal
                final long id = SQLiteDatabaseHelper.getInstance(context).insert(TABLE_NAME, values, db,
                        Entry.COLUMN_WAITAPPROVEDID + "='" + String.valueOf(info.getWaitApprovedId()).replace("'", "''") + "'");

                // The row id from the helper is written back into the caller's object, which is
                // also what this method returns.
                info.setId(id);

                db.setTransactionSuccessful();
            }finally{
                db.endTransaction();
            }

            return info;
        }

    }

    @Override
    public int getCount() {

        final SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        final Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME, null);
        try{
            // COUNT(*) gives one row, so the 0 fallback only covers a cursor with no rows.
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        }finally{
            cursor.close();
        }
    }

    /**
     * Turns a position into an _id by walking all rows in the order the query returns them; for
     * example, with rows whose _id values are 5, 7 and 9, position 2 gives 9.
     */
    public long get_id(int indec){
        final SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        final Cursor cursor = db.query(TABLE_NAME , null , null , null , null , null , null);
        int id;
        try{
            // A position outside the cursor gives 0; the _id is read with getInt even though the
            // method returns a long.
            id = !cursor.moveToPosition(indec) ? 0 : cursor.getInt(0);
        }finally{
            cursor.close();
        }
        return id;
    }

    public boolean delete(long id){
        // The id is put straight into the where clause, and the result is true when at least one
        // row was removed.
        final String where = Entry.KEY_ID + "=" + id;
        final SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        return db.delete(TABLE_NAME , where , null) > 0;
    }

    @Override
    public void deleteAll() {
        final SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(context).getDatabase();
        // Removes every row; in SQLite the AUTOINCREMENT counter is kept, so new rows get ids
        // after the old ones.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }

    public ArrayList<ReviewWaitApprovedList.ReviewWaitApprovedSummary> getAll(){
        final ArrayList<ReviewWaitApprovedList.ReviewWaitApprovedSummary> arr = new ArrayList<>();
        final Cursor cursor = SQLiteDatabaseHelper.getInstance(context).getDatabase().query(
                TABLE_NAME, null, null, null, null, null, null, null);
        try{
            while(cursor.moveToNext()){
                arr.add(getRecord(cursor));
            }
        }finally{
            cursor.close();
        }
        return arr;
    }
    @Override
    public ReviewWaitApprovedList.ReviewWaitApprovedSummary get(int index){
        // This takes two queries, one to find the _id and one to load it; a position past the end
        // becomes _id=0, which normally matches no row, so null is returned.
        final String where = Entry.KEY_ID + "=" + get_id(index);
        final Cursor cursor = SQLiteDatabaseHelper.getInstance(context).getDatabase().query(
                TABLE_NAME, null, where, null, null, null, null, null);
        try{
            return cursor.moveToFirst() ? getRecord(cursor) : null;
        }finally{
            cursor.close();
        }
    }

    /**
     * The cursor must already be on a row and must include all columns in table order, as the
     * null-projection queries here return them.
     */
    public ReviewWaitApprovedList.ReviewWaitApprovedSummary getRecord(Cursor cursor) {
        final ReviewWaitApprovedList.ReviewWaitApprovedSummary reviewWaitApprovedSummary = new ReviewWaitApprovedList.ReviewWaitApprovedSummary();
        reviewWaitApprovedSummary.setId(cursor.getLong(0));
        reviewWaitApprovedSummary.setWaitApprovedId(cursor.getString(1));
        reviewWaitApprovedSummary.setCategoryName(cursor.getString(2));
        reviewWaitApprovedSummary.setColorCode(cursor.getString(3));
        reviewWaitApprovedSummary.setMainTitle(cursor.getString(4));
        reviewWaitApprovedSummary.setSecondTitle(cursor.getString(5));
        reviewWaitApprovedSummary.setCategoryCode(cursor.getString(6));
        return reviewWaitApprovedSummary;
    }

}
