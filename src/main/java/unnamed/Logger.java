package unnamed;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class Logger {

    /**
     * Tag for log(); Tagged lines use their own.
     */
    private static final String TAG = "Logger";

    /** Log lines under the given tag. */
    public static class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void log(Object message) {
        // String.valueOf turns a null message into "null", so Log.d is never handed null.
        Log.d(TAG, String.valueOf(message));
    }
}
