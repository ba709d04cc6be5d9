package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preferences file with its editor: puts are kept until apply or commit writes them.
 */
public class SharedPrefs {

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Each instance has its own editor, so puts on one instance are never written by another
     * instance's apply or commit.
     */
    SharedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper with no pending puts, so keep one instance across a chain of
     * puts.
     */
    public static SharedPrefs getAccountSharedPreferences(Context context) {
        return new SharedPrefs(context, "account");
    }

    public static SharedPrefs getAccountPrivatePreferences(Context context) {
        return new SharedPrefs(context, "account_private");
    }

    /**
     * Loads the preference files once, so later reads don't wait on the disk.
     */
    public static void initAllPreferences() {
        // The returned wrappers are dropped; what matters is that looking up a file starts loading
        // it.
        getAccountSharedPreferences(ContextHolder.getContext());
        getAccountPrivatePreferences(ContextHolder.getContext());
    }

    /**
     * Made on the first put and then kept, so chained puts go into one batch.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public SharedPrefs putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public SharedPrefs putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public SharedPrefs putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public SharedPrefs remove(String key) {
        editor().remove(key);
        return this;
    }

    /**
     * Writes in the background and reports nothing back.
     */
    public void apply() {
        editor().apply();
    }

    /**
     * Blocks the calling thread until the write is done, and returns whether it succeeded.
     */
    public boolean commit() {
        return editor().commit();
    }
}
