/*
 * Reads single cached records from SQLite tables described by a SqliteTableAnnotation on each
 * StoreAble subclass. query takes the table name, key column and result type from the annotation
 * on the runtime subclass and matches the escaped key. It maps the first matching row, or returns
 * the subclass's default object when the key, context, annotation or row is missing.
 * DataCacheHistoryManager is the singleton store for DataCacheHistory rows, and it hands out one
 * shared empty record on misses.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.bramelor.tube.annotation.SqliteTableAnnotation;
import com.bramelor.tube.data.DatabaseHelper;
import com.bramelor.tube.model.DataCacheHistory;
import com.tencent.wcdb.database.SQLiteDatabase;

public class ModelHelper {
    @SqliteTableAnnotation(queryColumn = "TypeMethodName", resultClass = DataCacheHistory.class, tablename = "DataCacheHistory")
    public static class DataCacheHistoryManager extends StoreAble<DataCacheHistory> {
        /**
         * synchronized on the class, so concurrent first calls still create one instance.
         */
        public static synchronized DataCacheHistoryManager getInstance() {
            if (sDataCacheHistoryManager != null) return sDataCacheHistoryManager;
            return sDataCacheHistoryManager = new DataCacheHistoryManager();
        }

        private static DataCacheHistoryManager sDataCacheHistoryManager;

        @Override
        public void save(Context context, DataCacheHistory o) {

        }

        @Override
        public void update(Context context, DataCacheHistory o) {

        }

        /**
         * Deletes every row of the DataCacheHistory table in the database the caller passes.
         */
        public void clean(SQLiteDatabase db) {
            db.delete("DataCacheHistory", null, null);
        }

        /**
         * The same instance is returned on every miss, so a caller that changes it changes it for
         * every other caller.
         */
        private static final DataCacheHistory EMPTY_DATA_CACHE_HISTORY = new DataCacheHistory();

        @Override
        DataCacheHistory getDefault() {
            return EMPTY_DATA_CACHE_HISTORY;
        }
    }

    public static abstract class StoreAble<T> {
        /**
         * The annotation is read from getClass(), so it must sit on the concrete subclass. An
         * unannotated subclass always gets its default.
         */
        public T query(Context context, final String key) {
            String targetKey = getModifyKey(key);
            // getModifyKey runs first, so a subclass that maps a key to empty turns the lookup
            // into a default return.
            if (TextUtils.isEmpty(targetKey) || context == null) return getDefault();
            final Class<?> classAnnotation = getClass();
            SqliteTableAnnotation sqliteTableAnnotation = classAnnotation.getAnnotation(SqliteTableAnnotation.class);
            if (sqliteTableAnnotation == null) return getDefault();
            // sqlEscapeString quotes the key, so O'Neil becomes 'O''Neil' in the WHERE clause.
            // Only the first entry of tablename is used.
            Cursor cursor = DatabaseHelper.getInstance(context)
                    .getAll(sqliteTableAnnotation.tablename()[0], sqliteTableAnnotation.queryColumn() + "=" + DatabaseUtils.sqlEscapeString(targetKey));
            T object = null;
            // Only the first matching row is mapped, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                object = (T) DatabaseHelper.getObjectByCursor(cursor, sqliteTableAnnotation.resultClass());
            } else {
                object = getDefault();
            }
            cursor.close();
            return object;
        }

        /**
         * Hook for subclasses to rewrite the key before lookup. The base version passes it through
         * unchanged.
         */
        protected String getModifyKey(String key) {
            return key;
        }

        public abstract void save(Context context, T o);

        public abstract void update(Context context, T o);

        abstract T getDefault();
    }
}
