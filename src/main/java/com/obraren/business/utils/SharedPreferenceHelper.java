package com.obraren.business.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences.
 */
public class SharedPreferenceHelper {

    private static final SharedPreferenceHelper INSTANCE = new SharedPreferenceHelper();

    public static SharedPreferenceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are looked up on every read rather than kept, so the single instance can
     * exist before the context does.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext());
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }
}
