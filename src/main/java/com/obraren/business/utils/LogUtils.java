package com.obraren.business.utils;

import android.util.Log;

import com.obraren.business.utils.ContextHolder;

/**
 * Debug logging: silent in release builds.
 */
public class LogUtils {

    private static final String TAG = "business";

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Errors are logged in every build. A null message is logged as "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // Checks the application's flags on every call.
        if (ContextHolder.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /** Logs the values, space-separated, under the tag. */
    public static void debug(String tag, Object... values) {
        StringBuilder line = new StringBuilder();
        for (Object value : values) {
            // No space before the first value. Example: ("a", 1, null) gives "a 1 null".
            line.append(line.length() == 0 ? "" : " ").append(value);
        }
        debug(tag, line.toString());
    }
}
