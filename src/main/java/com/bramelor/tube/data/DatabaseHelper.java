/*
 * Keeps one encrypted WCDB SQLite database open through a lazily built singleton, and maps
 * annotated model classes to tables by reflection. Table schemas come from fields carrying
 * SqliteDataAnnotation, and fields of nested model types are flattened into the same column list.
 * The same field-to-column rules drive getObjectByCursor for reading a row and setObjectToSqlite
 * for building ContentValues, so the three must change together. onCreate and onUpgrade both go
 * through bootstrapDB. The database password is the static hashKey, which comes from
 * initEncryption or, failing that, from the app preferences when getInstance first runs.
 */
package com.bramelor.tube.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.annotation.SqliteDataAnnotation;
import com.bramelor.tube.annotation.SqliteTableAnnotation;
import com.bramelor.tube.model.DataCacheHistory;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.utils.ModelHelper;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

@Deprecated
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String AUTHORITY = "com.bramelor.tube.data.DatabaseHelper";
    public static final String DATABASE_NAME = "tube.db";
    private static final int DATABASE_VERSION = 25;
    private static final String TAG = "DatabaseHelper";
    /**
     * Shared instance; cleared by close so the next getInstance opens a new helper.
     */
    private static DatabaseHelper mInstance = null;
    private static Context mApplicationContext;
    /**
     * Static, so it outlives close: a reopened helper reuses the same password unless
     * initEncryption replaces it first.
     */
    private static String hashKey;
    /**
     * Every class here is scanned for table and column annotations when tables are created or
     * dropped; a model missing from this array gets no table.
     */
    private Class<?>[] mListClass = {DataCacheHistory.class, Employee.class,};

    private DatabaseHelper(Context context, String password) {
        super(context, DATABASE_NAME, password.getBytes(), null, DATABASE_VERSION, null);
    }

    /**
     * Double-checked creation under a lock on TAG. Only the application context is kept, so the
     * singleton does not hold on to the caller's context. If hashKey is still null, the key is
     * read from preferences and cached; a null key then fails in the constructor's getBytes call.
     */
    public static DatabaseHelper getInstance(Context ctx) {

        if (mInstance == null) {
            synchronized (TAG) {
                if (mInstance == null) {
                    mApplicationContext = ctx.getApplicationContext();
                    String key = null;
                    if (null == hashKey) {
                        key = TubeApp.preferencesHelper.getAppHashKey();
                        hashKey = key;
                    } else {
                        key = hashKey;
                    }
                    mInstance = new DatabaseHelper(mApplicationContext, key);
                }
            }
        }

        return mInstance;
    }

    /**
     * Must run before the first getInstance to take effect, because an existing instance keeps the
     * password it was opened with.
     */
    public static void initEncryption(String key) {
        hashKey = key;
    }

    public boolean isKeyExisted() {
        return (hashKey != null);
    }

    /**
     * Clearing mInstance after closing makes the next getInstance build and open a fresh helper.
     */
    @Override
    public synchronized void close() {
        super.close();
        mInstance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        bootstrapDB(db);
    }

    /**
     * Builds a CREATE TABLE statement for every distinct table name of the annotated classes.
     */
    private static List<String> getSqlStringCreateTable(Class<?>[] listClass) {
        List<String> listCreate = new ArrayList<String>();

        for (Class<?> classData : listClass) {
            SqliteTableAnnotation entity = classData.getAnnotation(SqliteTableAnnotation.class);
            if (entity == null)
                continue;

            List<String> tableNames = new ArrayList<String>();
            for (String tablename : entity.tablename()) {
                if (tablename == null || tablename.isEmpty())
                    continue;
                tableNames.add(tablename);
            }

            // The HashSet removes duplicate names, so each table is created once; the resulting
            // order is not the annotation order.
            List<String> listTable = new ArrayList<String>(new HashSet<String>(tableNames));
            if (listTable.size() <= 0)
                continue;

            String strColumn = getSqlStringColumn("(", classData);
            // Drops the trailing comma left by getSqlStringColumn. For example, fields name
            // (String) and age (int) give "(name TEXT,age INTEGER," and then "(name TEXT,age
            // INTEGER)".
            if (strColumn.length() > 1) {
                strColumn = strColumn.substring(0, strColumn.length() - 1);
            }
            strColumn += ")";
            // With no annotated fields the string stays "(", which becomes "()" here, and no table
            // is created for that class.
            if (strColumn.equals("()")) {
                continue;
            }


            for (String tablename : listTable) {

                String strCreate = "CREATE TABLE IF NOT EXISTS " + tablename + strColumn;

                listCreate.add(strCreate);
            }
        }

        return listCreate;
    }

    /**
     * Appends "column TYPE," for each annotated field in declaration order. An empty columnname
     * falls back to the field name. A field whose type lives in the model package is expanded in
     * place by recursion, so its columns join the outer table. Types not listed add nothing.
     */
    private static String getSqlStringColumn(String strColumn, Class<?> classData) {

        Field[] fields = classData.getDeclaredFields();

        for (Field field : fields) {

            SqliteDataAnnotation annotation = field.getAnnotation(SqliteDataAnnotation.class);
            if (annotation == null) {
                continue;
            }

            field.setAccessible(true);

            Class<?> fieldType = field.getType();

            String columnName = annotation.columnname();
            if (columnName.isEmpty()) {
                columnName = field.getName();
            }

            if (fieldType == String.class || fieldType == UUID.class) {
                strColumn += columnName + " TEXT,";
            } else if (fieldType == int.class || fieldType == boolean.class || fieldType == short.class || fieldType == long.class) {
                strColumn += columnName + " INTEGER,";
            } else if (fieldType == double.class || fieldType == float.class) {
                strColumn += columnName + " REAL,";
            } else if (fieldType.isArray() && fieldType.getComponentType() == byte.class) {
                strColumn += columnName + " BLOB,";
            } else if (fieldType == Date.class) {
                // Dates are declared with type "Date" but stored and read back as epoch
                // milliseconds.
                strColumn += columnName + " Date,";
            } else if (fieldType.getName().startsWith("com.bramelor.tube.model.")) {
                strColumn = getSqlStringColumn(strColumn, fieldType);
            }
        }
        return strColumn;
    }

    /**
     * Builds one object from the cursor's current row; the caller positions the cursor. Each field
     * is set inside its own try, so one bad column is logged and leaves that field at its default
     * while the rest still load. If the no-arg constructor fails, null is returned.
     */
    public static <T>T getObjectByCursor(Cursor cursor, Class<T> pClass){
        T item = null;
        try {
            item = pClass.newInstance();

        Field[] fields = pClass.getDeclaredFields();

        for (Field field : fields) {

            try {
                SqliteDataAnnotation annotation = field.getAnnotation(SqliteDataAnnotation.class);
                if (annotation == null) {
                    continue;
                }

                field.setAccessible(true);

                Class<?> fieldType = field.getType();

                String columnName = annotation.columnname();
                if (columnName.isEmpty()) {
                    columnName = field.getName();
                }

                if (fieldType == String.class) {
                    field.set(item, cursor.getString(cursor.getColumnIndex(columnName)));
                } else if (fieldType == UUID.class) {
                    // A NULL column makes UUID.fromString throw; the inner catch logs it and the
                    // field stays null.
                    field.set(item, UUID.fromString(cursor.getString(cursor.getColumnIndex(columnName))));
                } else if (fieldType == int.class) {
                    field.set(item, cursor.getInt(cursor.getColumnIndex(columnName)));
                } else if (fieldType == boolean.class) {
                    // Booleans are stored as integers, so any positive value reads as true.
                    field.set(item, cursor.getInt(cursor.getColumnIndex(columnName)) > 0);
                } else if (fieldType == double.class) {
                    field.set(item, cursor.getDouble(cursor.getColumnIndex(columnName)));
                } else if (fieldType == float.class) {
                    field.set(item, cursor.getFloat(cursor.getColumnIndex(columnName)));
                } else if (fieldType == long.class) {
                    field.set(item, cursor.getLong(cursor.getColumnIndex(columnName)));
                } else if (fieldType == short.class) {
                    field.set(item, cursor.getShort(cursor.getColumnIndex(columnName)));
                } else if (fieldType.isArray() && fieldType.getComponentType() == byte.class) {
                    field.set(item, cursor.getBlob(cursor.getColumnIndex(columnName)));
                } else if (fieldType == Date.class) {
                    int dateIndex = cursor.getColumnIndex(columnName);
                    // The null check keeps a NULL column from becoming epoch zero.
                    field.set(item, cursor.isNull(dateIndex) ? null : new Date(cursor.getLong(dateIndex)));
                } else if (fieldType.getName().startsWith("com.bramelor.tube.model.")) {
                    // Nested model objects are read from the same row, matching how their columns
                    // were flattened into this table.
                    field.set(item, getObjectByCursor(cursor, fieldType));
                }


            } catch (Exception e) {
                ExceptionTracker.logHandledException(e);
                e.printStackTrace();
            }

        }
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Copies annotated fields into ContentValues with the same column naming and type rules as
     * table creation. Nested model fields recurse into the same ContentValues, so a column name
     * shared by inner and outer fields keeps whichever is written last. Errors are logged per
     * field and skip only that field.
     */
    private static <T> void setObjectToSqlite(ContentValues contentValues, T item) {

        Class<?> objectClass = item.getClass();

        Field[] fields = objectClass.getDeclaredFields();

        for (Field field : fields) {

            try {
                SqliteDataAnnotation annotation = field.getAnnotation(SqliteDataAnnotation.class);
                if (annotation == null) {
                    continue;
                }

                field.setAccessible(true);
                Object value = field.get(item);

                String columnName = annotation.columnname();
                if (columnName.isEmpty()) {
                    columnName = field.getName();
                }

                // 空值
                if (value == null) {
                    contentValues.putNull(columnName);
                } else {
                    Class<?> fieldType = field.getType();

                    if (fieldType == String.class) {
                        contentValues.put(columnName, value.toString());
                    } else if (fieldType == UUID.class) {
                        // UUIDs are written in lower case, so text comparisons in where clauses
                        // should use lower case.
                        contentValues.put(columnName, value.toString().toLowerCase());
                    } else if (fieldType == int.class) {
                        contentValues.put(columnName, (int) value);
                    } else if (fieldType == boolean.class) {
                        contentValues.put(columnName, (boolean) value);
                    } else if (fieldType == double.class) {
                        contentValues.put(columnName, (double) value);
                    } else if (fieldType == float.class) {
                        contentValues.put(columnName, (float) value);
                    } else if (fieldType == long.class) {
                        contentValues.put(columnName, (long) value);
                    } else if (fieldType == short.class) {
                        contentValues.put(columnName, (short) value);
                    } else if (fieldType.isArray() && fieldType.getComponentType() == byte.class) {
                        contentValues.put(columnName, (byte[]) value);
                    } else if (fieldType == Date.class) {
                        // Stored as milliseconds, which getObjectByCursor turns back into a Date.
                        contentValues.put(columnName, ((Date) value).getTime());
                    } else if (fieldType.getName().startsWith("com.bramelor.tube.model.")) {
                        setObjectToSqlite(contentValues, field.get(item));
                    }
                }

            } // end of try block
            catch (Exception e) {
                ExceptionTracker.logHandledException(e);
                Logger.exception(e);
            }

        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }


    /**
     * A null whereClause returns every row. The clause is passed as raw SQL without arguments, and
     * the caller must close the returned cursor.
     */
    public Cursor getAll(String table, String whereClause) {
        SQLiteDatabase db = getWritableDatabase();
        return db.query(table, null, whereClause,
                null, null, null, null);
    }

    public Cursor getAllAndOrder(String table, String whereClause, String orderBy) {
        SQLiteDatabase db = getWritableDatabase();
        return db.query(table, null, whereClause,
                null, null, null, orderBy);
    }

    public void update(String table, ContentValues values, String whereClause) {
        SQLiteDatabase db = getWritableDatabase();
        db.update(table, values, whereClause, null);
    }

    public void delete(String table, String whereClause) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(table, whereClause, null);
    }

    /**
     * A null value becomes the text "null" through String.valueOf, so it matches only rows holding
     * that string.
     */
    public void delete(String table, String column, String value) {
        // The value is bound as an argument instead of being spliced into the SQL
        SQLiteDatabase db = getWritableDatabase();
        db.delete(table, column + "=?", new String[]{String.valueOf(value)});
    }

    public void deleteAll(String table) {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row but keeps the table.
        db.delete(table, null, null);
    }

    private void bootstrapDB(SQLiteDatabase db) {
        createCustomTables(db);
    }

    /**
     * Statements use CREATE TABLE IF NOT EXISTS, so running this on an upgraded database leaves
     * existing tables in place.
     */
    private void createCustomTables(SQLiteDatabase db) {
        List<String> strCreate = getSqlStringCreateTable(mListClass);
        for (String str : strCreate) {
            db.execSQL(str);
            Logger.d(TAG, str);
        }
    }

    /**
     * Uses the same name collection and deduplication as getSqlStringCreateTable, so it drops
     * exactly the tables that method would create.
     */
    private void dropTables(SQLiteDatabase db) {
        for (Class<?> classData : mListClass) {
            SqliteTableAnnotation entity = classData.getAnnotation(SqliteTableAnnotation.class);
            if (entity == null)
                continue;

            List<String> tableNames = new ArrayList<String>();
            for (String tablename : entity.tablename()) {
                if (tablename == null || tablename.isEmpty())
                    continue;
                tableNames.add(tablename);
            }

            List<String> listTable = new ArrayList<String>(new HashSet<String>(tableNames));

            for (int i = 0; i < listTable.size(); i++) {
                db.execSQL("DROP TABLE IF EXISTS " + listTable.get(i));
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug(oldVersion);
        Logger.debug(newVersion);
        Logger.d(TAG, "DATABASE UPGRADE");

        // The upgrade from 7 to 8 keeps the existing tables
        if (oldVersion != 7 || newVersion != 8) {
            // Any other upgrade drops and recreates the tables, losing their stored rows.
            dropTables(db);
        }

        bootstrapDB(db);
        // These names are not in mListClass, so dropTables does not remove them; they are dropped
        // explicitly here.
        if (newVersion >= 24) {
            db.execSQL("drop table if exists MyTeamDepartment");
            db.execSQL("drop table if exists MyTeamDepartmentEmployee");
            db.execSQL("drop table if exists MyTeamEmployee");
            db.execSQL("drop table if exists BasicField");
            db.execSQL("drop table if exists TATravel");
            db.execSQL("drop table if exists Avatar");
            db.execSQL("drop table if exists TimeLimit");
            db.execSQL("drop table if exists Assignment");
            db.execSQL("drop table if exists PostNote");
            db.execSQL("drop table if exists BaseNews");
            db.execSQL("drop table if exists Announcement");
            db.execSQL("drop table if exists Ordering");
            db.execSQL("drop table if exists MyOrder");
        }

        Logger.d(TAG, "DATABASE UPGRADE DONE");

        // Clears the cache history through the open db passed in, not through getWritableDatabase,
        // since the database is mid-upgrade.
        if( oldVersion != newVersion )
        ModelHelper.DataCacheHistoryManager.getInstance().clean(db);
    }

    /**
     * Returns the row id that the database's insert reports.
     */
    public long insert(String table, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(table, null, values);
    }

    /**
     * Upserts: when the clause matches at least one row, every matching row is updated with all of
     * the item's columns; otherwise, or with a null clause, a new row is inserted. The probing
     * cursor is closed on both paths.
     */
    public <T> void setObjectToSqlite(String table, T item, String coditionField_queryClause) {
        ContentValues val = new ContentValues();
        setObjectToSqlite(val, item);
        // check if update or not
        if(coditionField_queryClause != null) {
            Cursor c = getAll(table, coditionField_queryClause);
            if(c.moveToNext()) {
                update(table, val, coditionField_queryClause);
                c.close();
                return;
            }
            c.close();
        }
        // not exist, insert
        insert(table, val);
    }
}
