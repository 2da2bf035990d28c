/*
 * Opens the SDK database AuthSDK.db at schema version 3 through one shared helper. onCreate builds
 * all three tables in their version 3 form on a fresh install, and onUpgrade brings older files up
 * to the same shape.
 */
package tw.com.zenlatec.authsdk.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AuthDatabaseHelper extends SQLiteOpenHelper {

  /**
   * Set by getInstance and then reused for every later call.
   */
  public static AuthDatabaseHelper instance;

  public AuthDatabaseHelper(Context context) {
    // Passing a null cursor factory selects the default cursors; raising the version number makes
    // existing installs run onUpgrade.
    super(context, "AuthSDK.db", null, 3);
  }

  /**
   * Synchronized so concurrent first calls build only one helper; the context from the first call
   * is kept and later arguments are ignored.
   */
  public static synchronized AuthDatabaseHelper getInstance(Context context) {
    if (instance == null) {
      instance = new AuthDatabaseHelper(context);
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // One row per (aaid, username) pair, so inserting a duplicate pair breaks the primary key.
    db.execSQL("CREATE TABLE ASMStorage ( aaid TEXT, username TEXT, facetID TEXT, appID TEXT, keyHandle TEXT, keyID TEXT, asmToken TEXT, authenticatorIndex INTEGER, createTime REAL, primary key ( aaid, username))");
    db.execSQL("CREATE TABLE AuthenticatorStorage ( username TEXT, keyID TEXT, signCounter INTEGER, authDate REAL, createTime REAL, errorCount INTEGER, attemptFailureCountPerRound INTEGER, primary key ( username))");
    db.execSQL("CREATE TABLE IF NOT EXISTS WBTableStorage ( username TEXT, d1 TEXT, d2 TEXT, primary key ( username))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Steps are chosen by the starting version: from 1 both statements run, from 2 only the column
    // is added.
    if (oldVersion == 1) {
      db.execSQL("CREATE TABLE IF NOT EXISTS WBTableStorage ( username TEXT, d1 TEXT, d2 TEXT, primary key ( username))");
      db.execSQL("ALTER TABLE AuthenticatorStorage ADD attemptFailureCountPerRound INTEGER");
    } else if (oldVersion == 2) {
      db.execSQL("ALTER TABLE AuthenticatorStorage ADD attemptFailureCountPerRound INTEGER");
    }
  }
}
