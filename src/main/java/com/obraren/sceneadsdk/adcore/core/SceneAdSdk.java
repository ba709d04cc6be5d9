package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * The ad SDK's entry point: what the app hands it and reads back. Ads themselves are not served in this build.
 */
public class SceneAdSdk {

    /** The ad SDK reports its own sign-in through this. */
    public interface LoginCallback {
        void onLogin();
    }

    /** Shows the app's lock screen when the SDK asks for it. */
    public interface LockCallback {
        void lock(Context context, Intent intent, String type);
    }

    /** The lock-screen hook. */
    public static class LockScreen {
        private LockCallback lock;

        /**
         * A new hook replaces the old one, and null turns the hook off.
         */
        public void setLock(LockCallback lock) {
            this.lock = lock;
        }

        /** Asks the app to show its lock screen with the intent, if it has set a hook. */
        public void show(Context context, Intent intent, String type) {
            // Without a hook the request is dropped.
            if (lock != null) {
                lock.lock(context, intent, type);
            }
        }
    }

    /**
     * One hook for the whole process.
     */
    private static final LockScreen LOCK_SCREEN = new LockScreen();
    private static Application application;
    private static SceneAdParams params;
    private static boolean initialized;
    private static MdidInfo mdidInfo;
    private static String startFrom;

    /**
     * Whether the SDK may read and cache ANDROID_ID; this build's SDK reads no device ids.
     */
    public static void disableAndroidId(Context context, boolean disable) {
    }

    /**
     * Only stores the application and params. isInitialized stays false until init runs.
     */
    public static void preInit(Application app, SceneAdParams adParams) {
        application = app;
        params = adParams;
    }

    /** The device number debug builds report with; this build's SDK reports nothing. */
    public static void deviceId(String id) {
    }

    /**
     * Starts the SDK, which then reports its sign-in through the params' callback.
     */
    public static void init(Context context, SceneAdParams adParams) {
        // preInit's application wins. Otherwise the context's application context is used, and the
        // cast throws if it is not an Application.
        if (application == null) {
            application = (Application) context.getApplicationContext();
        }
        // init's params replace any set by preInit.
        params = adParams;
        initialized = true;
        // Runs synchronously inside init, on every init call.
        if (adParams.loginCallback != null) {
            adParams.loginCallback.onLogin();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static LockScreen lockScreen() {
        return LOCK_SCREEN;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    /** Where the app was started from, which the SDK's reports name. */
    public static void setStartFrom(String startFrom) {
        SceneAdSdk.startFrom = startFrom;
    }

    public static String getStartFrom() {
        return startFrom;
    }

    /** Shows the sign-in dialog; the SDK's dialogs are not part of this build. */
    public static void showQzxSignInDialog(com.obraren.sceneadsdk.base.beans.qzxsign.QzxSignInDialogBean bean,
                                           com.obraren.sceneadsdk.base.common.ad.SceneAdPath adPath) {
    }

    /** Counts a shown page in the SDK's statistics. */
    public static void pageShowStatistic(String title) {
        try {
            // Uses the application stored by preInit or init, which is null before either runs.
            com.obraren.sceneadsdk.statistics.Statistics.getInstance(application)
                    .report("page_show", new org.json.JSONObject().put("title", title));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** Counts a page leaving, and how long it was shown. */
    public static void pageHideStatistic(String title, long shownMillis) {
        try {
            // duration is the milliseconds the caller gives, reported unchanged.
            com.obraren.sceneadsdk.statistics.Statistics.getInstance(application)
                    .report("page_hide", new org.json.JSONObject().put("title", title).put("duration", shownMillis));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebug() {
        // False before preInit or init has stored params.
        return params != null && params.isDebug();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * @return the advertising ids, or null until the SDK has them
     */
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    /** The user the SDK's reports name; this build's SDK reports nothing. */
    public static void updateUserIdentify(String identify) {
    }
}
