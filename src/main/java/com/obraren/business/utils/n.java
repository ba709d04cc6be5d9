package com.obraren.business.utils;

import android.content.Context;

/**
 * The app's default preferences file, under the short names its callers use: writes are kept until d() saves them.
 */
public class n extends SharedPrefs {

    private n(Context context) {
        super(context, context.getPackageName() + "_preferences");
    }

    public static n b(Context context) {
        return new n(context);
    }

    public String a(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean a(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void b(String key, String value) {
        putString(key, value);
    }

    public void b(String key, boolean value) {
        putBoolean(key, value);
    }

    public void d() {
        apply();
    }
}
