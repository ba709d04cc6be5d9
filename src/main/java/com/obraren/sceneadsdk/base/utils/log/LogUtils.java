package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * The ad SDK's log: debug lines only while the SDK runs in debug mode, errors always.
 */
public class LogUtils {

    private static final String TAG = "SceneAdSdk";

    private static boolean debug() {
        return SceneAdSdk.isDebug();
    }

    public static void logd(String tag, String msg) {
        if (debug()) {
            // A null tag falls back to "SceneAdSdk", and String.valueOf turns a null msg into
            // "null".
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        if (debug()) {
            Log.i(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void logw(String tag, String msg) {
        if (debug()) {
            Log.w(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void loge(String tag, String msg) {
        // Not gated by debug(), so errors reach logcat in release builds too.
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void loge(String tag, Throwable error) {
        // The message is the error's toString(), and Log.e adds its stack trace.
        Log.e(tag == null ? TAG : tag, String.valueOf(error), error);
    }
}
