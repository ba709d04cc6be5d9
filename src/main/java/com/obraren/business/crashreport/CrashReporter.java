package com.obraren.business.crashreport;

import android.util.Log;

import org.json.JSONObject;

/**
 * Writes the requests, answers and errors to the log, where a crash report picks up what the app last asked the
 * server.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordResponse(String url, String params, JSONObject response) {
        Log.i(TAG, "response " + url + " " + params + " -> " + response);
    }

    public void recordServerError(String url, String params, JSONObject response) {
        Log.w(TAG, "server error " + url + " " + params + " -> " + response);
    }

    public void recordRequestError(String url, String error) {
        Log.w(TAG, "request error " + url + " -> " + error);
    }
}
