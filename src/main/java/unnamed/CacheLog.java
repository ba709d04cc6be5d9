/*
 * Debug logging under one fixed tag; debugIf logs only when its condition is true.
 */
package unnamed;

import android.util.Log;

/**
 * 日志
 */
class CacheLog {

    private static final String TAG = "CacheWebView";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugIf(String message, boolean condition) {
        if (condition) {
            debug(message);
        }
    }
}
