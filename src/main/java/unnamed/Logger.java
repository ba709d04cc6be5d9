package unnamed;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
