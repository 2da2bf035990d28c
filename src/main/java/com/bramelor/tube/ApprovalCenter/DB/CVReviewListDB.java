/*
 * Stores pending review summaries in the CVReview SQLite table and serves them by list position
 * through the adapter database interface. insert flattens each summary's buttons into two JSON
 * text columns, and getRecord rebuilds the summary from a cursor row. get turns a position into a
 * row id with get_id and then fetches that row, so positions follow the table's default row order.
 * Every method goes through the singleton SQLiteDatabaseHelper for the stored context.
 */
package com.bramelor.tube.ApprovalCenter.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList.ReviewPendingDataSummary;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CVReviewListDB implements BaseReviewCenterAdapter.BaseReviewCenterAdapterDatabase<ReviewPendingDataSummary> {



    /**
     * Column names for the table. The SQL and ContentValues keys below spell them out as literals,
     * so renaming a column means changing both places.
     */
    public static class Entry {
        public static final String KEY_ID = "_id";
        public static final String COLUMN_PENDINGDATAID = "formid";
        public static final String COLUMN_CATEGORYCODE = "categorycode";
        public static final String COLUMN_ORIGIN = "origin";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_CONTENT = "content";
        public static final String COLUMN_PICTUREURL="pictureurl";
        public static final String COLUMN_BUTTON_TITLE = "buttontitle";
        public static final String COLUMN_BUTTON_VALUE = "buttonvalue";
    }
    public static final String TABLE_NAME = "CVReview";
    private final Context context;
    /**
     * getRecord fills a new list on every call, then passes it to setButton.
     */
    private List<ButtonEntity> buttonEntities = new ArrayList();

    public CVReviewListDB(Context context) {
        this.context = context;
    }

    /**
     * The column order here fixes the indexes 0 to 8 that getRecord reads, so a new column either
     * goes last or getRecord's indexes change with it.
     */
    public static String getCreateTableSQL() {
        return "CREATE TABLE CVReview ( _id INTEGER PRIMARY KEY AUTOINCREMENT , formid TEXT NOT NULL , categorycode TEXT NOT NULL ," +
                "origin TEXT NOT NULL , title TEXT ,content TEXT ,pictureurl TEXT , buttontitle TEXT , buttonvalue TEXT )";
    }

    @Override
    public ReviewPendingDataSummary insert(ReviewPendingDataSummary reviewPendingDataSummary) {
        // If the summary is null this stays -1, and the null input is returned as is.
        long rowId=-1;
        if (reviewPendingDataSummary != null) {
            ContentValues cv = new ContentValues();
            SQLiteDatabase db = SQLiteDatabaseHelper.getInstance(this.context).getDatabase();
            // The insert and the id assignment share one transaction. endTransaction in the
            // finally block commits only if setTransactionSuccessful was reached, so an exception
            // rolls the insert back.
            db.beginTransaction();
            try {
                cv.put("formid", reviewPendingDataSummary.getPendingDataId());
                cv.put("categorycode", reviewPendingDataSummary.getCategoryCode());
                cv.put("origin", reviewPendingDataSummary.getOrigin());
                cv.put("title", reviewPendingDataSummary.getMainTitle());
                cv.put("content", reviewPendingDataSummary.getContents());
                cv.put("pictureurl", reviewPendingDataSummary.getPictureURL());

                // Buttons become two parallel JSON arrays. For example, (Approve, "1") and
                // (Reject, "0") store ["Approve","Reject"] in buttontitle and ["1","0"] in
                // buttonvalue.
                List<String> buttonTitle  = new ArrayList<>();
                List<String> buttonValue = new ArrayList<>();

                for (int i = 0; i < reviewPendingDataSummary.getButton().size(); i++) {
                    buttonTitle.add(reviewPendingDataSummary.getButton().get(i).getTitle());
                    buttonValue.add(reviewPendingDataSummary.getButton().get(i).getValue());
                }
                cv.put("buttontitle", GsonHelper.toJson(buttonTitle));
                cv.put("buttonvalue", GsonHelper.toJson(buttonValue));
                // Single quotes are doubled so the id cannot break out of the SQL string literal
                String escapedId = String.valueOf(reviewPendingDataSummary.getPendingDataId()).replace("'", "''");
                // The helper receives the formid condition along with the values, and the row id
                // it returns becomes the summary's id.
                rowId=SQLiteDatabaseHelper.getInstance(context).insert(TABLE_NAME, cv, db, "formid='" + escapedId + "'");

                reviewPendingDataSummary.setId(rowId);

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return reviewPendingDataSummary;
    }

    @Override
    public int getCount() {
        int c=0;
        // The count stays 0 if the query yields no row.
        Cursor cursor = SQLiteDatabaseHelper.getInstance(context).getDatabase().rawQuery("SELECT COUNT(*) FROM CVReview", null);
        try {
            if (cursor.moveToNext()) {
                c = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return c;
    }

    /**
     * Walks all rows in default order to the given position and reads _id from column 0. A
     * position past the end returns 0, which matches no row because SQLite row ids start at 1.
     */
    public long get_id(int position) {
        Cursor cursor = SQLiteDatabaseHelper.getInstance(this.context).getDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        int id=0;
        try {
            if (cursor.moveToPosition(position)) {
                id=cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

    public boolean delete(long id) {
        // The result is true only when at least one row with that _id was removed.
        String where = "_id=" + id;
        boolean res=false;
        res = SQLiteDatabaseHelper.getInstance(this.context).getDatabase().delete(TABLE_NAME, where, null)>0;
        return res;
    }

    @Override
    public void deleteAll() {
        SQLiteDatabaseHelper.getInstance(this.context).getDatabase().execSQL("DELETE FROM CVReview");
    }

    public ArrayList<ReviewPendingDataSummary> getAll() {
        List<ReviewPendingDataSummary> result = new ArrayList();
        Cursor cursor = SQLiteDatabaseHelper.getInstance(this.context).getDatabase().query(TABLE_NAME, null, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                result.add(getRecord(cursor));
            }
        } finally {
            cursor.close();
        }
        // The cast holds because result is created as an ArrayList above.
        return (ArrayList<ReviewPendingDataSummary>) result;
    }

    @Override
    public ReviewPendingDataSummary get(int position) {
        String where = "_id=" + get_id(position);
        Cursor cursor = SQLiteDatabaseHelper.getInstance(this.context).getDatabase().query(TABLE_NAME, null, where, null, null, null, null, null);
        ReviewPendingDataSummary result = null;
        try {
            if (cursor.moveToFirst()) {
                result = getRecord(cursor);
                return result;
            } else {
                return result;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads columns by index in CREATE TABLE order, so the cursor must select every column.
     * Buttons are paired by index across the title count: titles ["Approve","Reject"] and values
     * ["1","0"] give two entities, so there must be at least as many values as titles.
     */
    public ReviewPendingDataSummary getRecord(Cursor cursor) {
        ReviewPendingDataSummary reviewPendingDataSummary = new ReviewPendingDataSummary();
        reviewPendingDataSummary.setId(cursor.getLong(0));
        reviewPendingDataSummary.setPendingDataId(cursor.getString(1));
        reviewPendingDataSummary.setCategoryCode(cursor.getString(2));
        reviewPendingDataSummary.setOrigin(cursor.getString(3));
        reviewPendingDataSummary.setMainTitle(cursor.getString(4));
        reviewPendingDataSummary.setContents(cursor.getString(5));
        reviewPendingDataSummary.setPictureURL(cursor.getString(6));
        List buttonTitle = GsonHelper.fromJson(cursor.getString(7), ArrayList.class);
        List buttonValue = GsonHelper.fromJson(cursor.getString(8), ArrayList.class);
        this.buttonEntities = new ArrayList<>();
        for (int i = 0; i < buttonTitle.size(); i++) {
            ButtonEntity buttonEntity = new ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity();
            buttonEntity.setTitle((String) buttonTitle.get(i));
            buttonEntity.setValue((String) buttonValue.get(i));
            this.buttonEntities.add(buttonEntity);
        }
        reviewPendingDataSummary.setButton(this.buttonEntities);
        return reviewPendingDataSummary;
    }
}
