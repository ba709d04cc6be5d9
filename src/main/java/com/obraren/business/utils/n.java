package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences with one editor: writes are kept until d() saves them.
 */
public class n {

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private n(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static n b(Context context) {
        return new n(context);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String a(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean a(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void b(String key, String value) {
        editor().putString(key, value);
    }

    public void b(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void d() {
        editor().apply();
    }
}
