package com.obraren.business.utils;

import android.content.Context;

/**
 * The app's default preferences file: writes are kept until apply() saves them.
 */
public class DefaultSharedPrefs extends SharedPrefs {

    /**
     * Uses the file name of the platform's default preferences, so both see the same values.
     */
    private DefaultSharedPrefs(Context context) {
        super(context, context.getPackageName() + "_preferences");
    }

    /**
     * Makes a new object on every call.
     */
    public static DefaultSharedPrefs get(Context context) {
        return new DefaultSharedPrefs(context);
    }
}
