package standin;

import android.content.ContentValues;
import android.content.Context;

import com.tencent.wcdb.DatabaseErrorHandler;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteException;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for WCDB's native library (libwcdb, SQLCipher), which has no build for the JVM that runs the
 * tests: Robolectric shadows that keep the app's own WCDB classes (com.tencent.wcdb.database
 * SQLiteOpenHelper / SQLiteDatabase) and run what the app calls on them on Robolectric's SQLite. A
 * database lives in the app's databases folder under its name; the helper's onConfigure, onCreate,
 * onUpgrade / onDowngrade and onOpen run as WCDB runs them, in a transaction that then stores the
 * version. The password is not used: the file is not encrypted. Cursors are the SQLite ones, seen
 * through com.tencent.wcdb.Cursor.
 *
 * Use: {@code @Config(shadows = {WcdbStandIn.Global.class, WcdbStandIn.OpenHelper.class,
 * WcdbStandIn.Database.class}, instrumentedPackages = "com.tencent.wcdb")}.
 */
public final class WcdbStandIn {
    private WcdbStandIn() {}

    /** Skips the native library load of SQLiteGlobal's static initializer. */
    @Implements(className = "com.tencent.wcdb.database.SQLiteGlobal", isInAndroidSdk = false)
    public static class Global {
        @Implementation
        protected static void __staticInitializer__() {}
    }

    @Implements(value = SQLiteOpenHelper.class, isInAndroidSdk = false)
    public static class OpenHelper {
        @RealObject private SQLiteOpenHelper real;
        private Context context;
        private String name;
        private int version;
        private SQLiteDatabase database;

        @Implementation
        protected static void __staticInitializer__() {}

        @Implementation
        protected void __constructor__(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            init(context, name, version);
        }

        @Implementation
        protected void __constructor__(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                DatabaseErrorHandler errorHandler) {
            init(context, name, version);
        }

        @Implementation
        protected void __constructor__(Context context, String name, byte[] password, SQLiteDatabase.CursorFactory factory,
                int version, DatabaseErrorHandler errorHandler) {
            init(context, name, version);
        }

        private void init(Context context, String name, int version) {
            if (version < 1) throw new IllegalArgumentException("Version must be >= 1, was " + version);
            this.context = context;
            this.name = name;
            this.version = version;
        }

        @Implementation
        protected String getDatabaseName() {
            return name;
        }

        @Implementation
        protected synchronized SQLiteDatabase getWritableDatabase() {
            return open();
        }

        @Implementation
        protected synchronized SQLiteDatabase getReadableDatabase() {
            return open();
        }

        @Implementation
        protected synchronized void close() {
            if (database != null) {
                delegate(database).close();
                database = null;
            }
        }

        private SQLiteDatabase open() {
            if (database != null && delegate(database).isOpen()) return database;
            android.database.sqlite.SQLiteDatabase db;
            try {
                db = name == null ? android.database.sqlite.SQLiteDatabase.create(null)
                        : android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
            } catch (android.database.sqlite.SQLiteException e) {
                throw new SQLiteException(e.getMessage(), e);
            }
            SQLiteDatabase wrapped = Shadow.newInstance(SQLiteDatabase.class,
                    new Class<?>[] {String.class, int.class, SQLiteDatabase.CursorFactory.class, DatabaseErrorHandler.class},
                    new Object[] {db.getPath(), 0, null, null});
            ((Database) Shadow.extract(wrapped)).delegate = db;
            real.onConfigure(wrapped);
            int current = db.getVersion();
            if (current != version) {
                db.beginTransaction();
                try {
                    if (current == 0) {
                        real.onCreate(wrapped);
                    } else if (current > version) {
                        real.onDowngrade(wrapped, current, version);
                    } else {
                        real.onUpgrade(wrapped, current, version);
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            real.onOpen(wrapped);
            database = wrapped;
            return wrapped;
        }
    }

    @Implements(value = SQLiteDatabase.class, isInAndroidSdk = false)
    public static class Database {
        private android.database.sqlite.SQLiteDatabase delegate;

        @Implementation
        protected static void __staticInitializer__() {}

        @Implementation
        protected void __constructor__(String path, int openFlags, SQLiteDatabase.CursorFactory factory,
                DatabaseErrorHandler errorHandler) {}

        @Implementation
        protected void execSQL(String sql) {
            delegate.execSQL(sql);
        }

        @Implementation
        protected void execSQL(String sql, Object[] bindArgs) {
            delegate.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
        }

        @Implementation
        protected long insert(String table, String nullColumnHack, ContentValues values) {
            return delegate.insert(table, nullColumnHack, values);
        }

        @Implementation
        protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return delegate.update(table, values, whereClause, whereArgs);
        }

        @Implementation
        protected int delete(String table, String whereClause, String[] whereArgs) {
            return delegate.delete(table, whereClause, whereArgs);
        }

        @Implementation
        protected com.tencent.wcdb.Cursor query(String table, String[] columns, String selection, Object[] selectionArgs,
                String groupBy, String having, String orderBy) {
            return cursor(delegate.query(table, columns, selection, strings(selectionArgs), groupBy, having, orderBy));
        }

        @Implementation
        protected com.tencent.wcdb.Cursor query(String table, String[] columns, String selection, Object[] selectionArgs,
                String groupBy, String having, String orderBy, String limit) {
            return cursor(delegate.query(table, columns, selection, strings(selectionArgs), groupBy, having, orderBy, limit));
        }

        @Implementation
        protected com.tencent.wcdb.Cursor query(boolean distinct, String table, String[] columns, String selection,
                Object[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
            return cursor(delegate.query(distinct, table, columns, selection, strings(selectionArgs), groupBy, having, orderBy, limit));
        }

        @Implementation
        protected com.tencent.wcdb.Cursor rawQuery(String sql, Object[] selectionArgs) {
            return cursor(delegate.rawQuery(sql, strings(selectionArgs)));
        }

        @Implementation
        protected void beginTransaction() {
            delegate.beginTransaction();
        }

        @Implementation
        protected void setTransactionSuccessful() {
            delegate.setTransactionSuccessful();
        }

        @Implementation
        protected void endTransaction() {
            delegate.endTransaction();
        }

        @Implementation
        protected boolean isOpen() {
            return delegate.isOpen();
        }

        @Implementation
        protected int getVersion() {
            return delegate.getVersion();
        }

        @Implementation
        protected void close() {
            delegate.close();
        }

        private static String[] strings(Object[] args) {
            if (args == null) return null;
            String[] out = new String[args.length];
            for (int i = 0; i < args.length; i++) out[i] = args[i] == null ? null : String.valueOf(args[i]);
            return out;
        }

        /** The SQLite cursor as a com.tencent.wcdb.Cursor (that interface only adds to android.database.Cursor). */
        private static com.tencent.wcdb.Cursor cursor(android.database.Cursor c) {
            return (com.tencent.wcdb.Cursor) Proxy.newProxyInstance(com.tencent.wcdb.Cursor.class.getClassLoader(),
                    new Class<?>[] {com.tencent.wcdb.Cursor.class}, (proxy, method, args) -> {
                        Method m = method.getDeclaringClass() == Object.class ? method
                                : android.database.Cursor.class.getMethod(method.getName(), method.getParameterTypes());
                        try {
                            return m.invoke(c, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }
    }

    static android.database.sqlite.SQLiteDatabase delegate(SQLiteDatabase db) {
        return ((Database) Shadow.extract(db)).delegate;
    }
}
