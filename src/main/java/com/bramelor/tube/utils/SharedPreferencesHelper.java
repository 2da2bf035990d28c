/*
 * Keeps one encrypted SecurePreferences store behind a lazily created shared instance, with typed
 * getters that fall back to defaults and chainable setters. Construction derives AES keys from a
 * fixed password and opens the named store. On the store's first open it copies the entries of
 * several legacy plain preference files into it and clears those files. Setters queue changes on
 * one shared editor that apply() or commit() writes out. If the constructor got a null context,
 * every read returns its default and every write is ignored.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.TubeApp;
import com.securepreferences.SecurePreferences;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 使用加密的方式，將資料寫入到檔案中。
 */
@Deprecated
public class SharedPreferencesHelper {

    /**
     * Stays null when the constructor received a null context; every getter, setter and contains()
     * checks it before use.
     */
    private SecurePreferences mSharedPreferences;
    /**
     * Pending-change editor shared by all put and remove calls; getEditor() creates it on first
     * use, and apply() drops it so the next write opens a fresh one.
     */
    private SecurePreferences.Editor mEditor;

    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static SharedPreferencesHelper instance;

    private static final String TUBE_PREFERENCE_NAME = "tube_pref";
    /**
     * Serves as the password, and as bytes as the salt, for key derivation, and as the password
     * for the fallback constructor.
     */
    private String prefKey = "PREF_PASSWORD_PLACEHOLDER";

    public SharedPreferencesHelper(Context context, String name) {
        if (context == null) return;
        SecurePreferences sharedPreferences;
        try {
            // Key derivation runs 2000 iterations on every construction; getInstance limits this
            // to once per instance.
            AesCbcWithIntegrity.SecretKeys keys = AesCbcWithIntegrity.generateKeyFromPassword(prefKey, prefKey.getBytes(), 2000);
            sharedPreferences = new SecurePreferences(context, keys, name);
            mSharedPreferences = sharedPreferences;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            ExceptionTracker.logHandledException(e);

            // If key generation throws, the store is opened through SecurePreferences' password
            // constructor instead, so mSharedPreferences is set on both paths.
            sharedPreferences = new SecurePreferences(context, prefKey, name);
            mSharedPreferences = sharedPreferences;
        }

        // The migration flag lives inside the encrypted store itself, so the copy runs only while
        // it reads false: on first open, and on any later open before the flag is committed.
        boolean isMigration = sharedPreferences.getBoolean("migration", false);
        if (!isMigration) {
            SecurePreferences.Editor editor = mSharedPreferences.edit();

            //transfer all old pref map data to this file.
            migrationAllOldData(context);

            //set migration true to prevent do migration next time.
            editor.putBoolean("migration", true);
            // commit() writes the flag synchronously before the constructor returns.
            editor.commit();
        }
    }

    /**
     * The first call creates the instance with the fixed store name; on later calls the context
     * argument is not used.
     */
    public synchronized static SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context, TUBE_PREFERENCE_NAME);
        }
        return instance;
    }

    /**
     * Uses the application context when the caller supplies none; an existing instance is returned
     * unchanged.
     */
    public synchronized static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = getInstance(TubeApp.getAppContext());
        }
        return instance;
    }

    /**
     * For each listed legacy file: read all entries, empty the old file, then copy each value with
     * the putter matching its runtime type.
     */
    private void migrationAllOldData(Context context) {
        SecurePreferences.Editor editor = mSharedPreferences.edit();

        //map each old pref to new file, which saving pref in same models.
        String[] prefs = new String[]{
                "tube", "pushNotification", "QRCODE_TIME",
                "key_drag_home", "key_check_app_version", "HrmProfile",
                "com.huanuage.skytube.MainFragmentActivity"
        };

        SharedPreferences tempPreferences;
        for (String pref : prefs) {
            tempPreferences = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
            Set<? extends Map.Entry<String, ?>> entrys = tempPreferences.getAll().entrySet();

            //clear
            SharedPreferences.Editor tempEditor = tempPreferences.edit();
            tempEditor.clear();
            // Emptied synchronously, so each legacy file is left with no entries after its turn in
            // the loop.
            tempEditor.commit();

            //put new file pref.
            for (Map.Entry<String, ?> entry : entrys) {
                Object val = entry.getValue();
                String key = entry.getKey();

                // Values matching none of the six checked types, such as null, are not copied.
                // Keys from different legacy files land in one namespace, so a key repeated in a
                // later file overwrites the earlier value.
                if (val instanceof String) {
                    editor.putString(key, (String) val);
                } else if (val instanceof Set) {
                    editor.putStringSet(key, (Set<String>) val);
                } else if (val instanceof Integer) {
                    editor.putInt(key, (int) val);
                } else if (val instanceof Long) {
                    editor.putLong(key, (long) val);
                } else if (val instanceof Float) {
                    editor.putFloat(key, (float) val);
                } else if (val instanceof Boolean) {
                    editor.putBoolean(key, (boolean) val);
                }
            }

            // Queues an asynchronous write after each legacy file; every file goes through this
            // same editor.
            editor.apply();
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // get data
    ///////////////////////////////////////////////////////////////////////////

    @Deprecated
    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    @Deprecated
    public String getString(String key, String defaultValue) {
        // With no store, the caller's default comes back untouched.
        if (mSharedPreferences == null) return defaultValue;
        return mSharedPreferences.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        if (mSharedPreferences == null) return defaultValue;
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (mSharedPreferences == null) return defaultValue;
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        if (mSharedPreferences == null) return defaultValue;
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public Set<String> getSet(String key) {
        // The default is an immutable empty set.
        return getSet(key, Collections.<String>emptySet());
    }

    public Set<String> getSet(String key, Set<String> defaultValue) {
        if (mSharedPreferences == null) return defaultValue;
        return mSharedPreferences.getStringSet(key, defaultValue);
    }

    ///////////////////////////////////////////////////////////////////////////
    // put data
    ///////////////////////////////////////////////////////////////////////////

    public SharedPreferencesHelper putString(String key, String value) {
        // The change waits in the shared editor until apply() or commit(); returning this lets
        // calls chain, e.g. putInt(k, 1).putBoolean(b, true).apply().
        if (mSharedPreferences != null) getEditor().putString(key, value);
        return this;
    }

    public SharedPreferencesHelper putInt(String key, int value) {
        if (mSharedPreferences != null) getEditor().putInt(key, value);
        return this;
    }

    public SharedPreferencesHelper putBoolean(String key, boolean value) {
        if (mSharedPreferences != null) getEditor().putBoolean(key, value);
        return this;
    }

    public SharedPreferencesHelper putLong(String key, long value) {
        if (mSharedPreferences != null) getEditor().putLong(key, value);
        return this;
    }

    public SharedPreferencesHelper putSet(String key, Set<String> value) {
        if (mSharedPreferences != null) getEditor().putStringSet(key, value);
        return this;
    }

    /**
     * With no keys the loop does nothing, yet the shared editor is still created when a store
     * exists.
     */
    public SharedPreferencesHelper remove(String... keys) {
        if (mSharedPreferences != null) {
            SecurePreferences.Editor editor = getEditor();
            for (String key : keys) {
                editor.remove(key);
            }
        }
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // apply & commit & getEditor
    ///////////////////////////////////////////////////////////////////////////

    public synchronized void apply() {
        // Persists queued changes asynchronously and clears mEditor, so the following put starts a
        // new batch; with nothing queued it does nothing.
        if (mEditor != null) getEditor().apply();
        mEditor = null;
    }

    /**
     * Writes queued changes synchronously and returns the editor's result, or true when nothing is
     * queued; unlike apply() it leaves mEditor in place.
     */
    public boolean commit() {
        synchronized (this) {
            if (mEditor != null) return mEditor.commit();
        }
        return true;
    }

    /**
     * Callers check mSharedPreferences first, since this dereferences it whenever no editor exists
     * yet.
     */
    private synchronized SecurePreferences.Editor getEditor() {
        if (mEditor == null) mEditor = mSharedPreferences.edit();
        return mEditor;
    }

    /**
     * 檢查這個 key 是否存在於 preferences 中
     *
     * @param key
     * @return true：有這個key在資料庫中, false：沒這個key在資料庫中
     */
    public boolean contains(String key) {
        // Reports false when there is no store.
        if (mSharedPreferences == null) return false;
        return mSharedPreferences.contains(key);
    }

}
