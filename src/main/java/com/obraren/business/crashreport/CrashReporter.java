package com.obraren.business.crashreport;

import android.util.Log;

import org.json.JSONObject;

/**
 * Writes the requests, answers and errors to the log, where a crash report picks up what the app last asked the
 * server.
 */
public class CrashReporter {

    /**
     * Filter logcat by this tag to see what the app last asked the server.
     */
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Logs each crash before the process's own handler takes it.
     */
    public void init() {
        // Taken before the replacement, so each crash still reaches the earlier handler.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Calling init twice wraps this handler in itself, so each crash is logged twice.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName(), error);
            // With no earlier handler, the crash is only logged.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public void recordResponse(String url, String params, JSONObject response) {
        // The full params and response are logged in every build.
        Log.i(TAG, "response " + url + " " + params + " -> " + response);
    }

    public void recordServerError(String url, String params, JSONObject response) {
        Log.w(TAG, "server error " + url + " " + params + " -> " + response);
    }

    public void recordRequestError(String url, String error) {
        Log.w(TAG, "request error " + url + " -> " + error);
    }
}
