package com.obraren.business.utils;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import unnamed.AppConfig;

/**
 * The app's calls into Sensors Analytics.
 */
public class SensorsTracker {

    /**
     * Starts the SDK with collection off: the app turns it on once data collection may start.
     */
    public static void initSensorsAnalytics(Application application) {
        SAConfigOptions options = new SAConfigOptions(AppConfig.SENSORS_SERVER_URL);
        // Nothing is collected until the app turns collection on.
        options.disableDataCollect();
        // SDK log output only in debuggable builds.
        options.enableLog(ContextHolder.isDebug());
        // Must run before any other sharedInstance call.
        SensorsDataAPI.startWithConfigOptions(application, options);
    }

    public void onLoggedIn() {
        SensorsDataAPI.sharedInstance().track("app_logged_in");
    }

    public void onStart() {
        SensorsDataAPI.sharedInstance().track("app_start_collect");
    }

    /**
     * Drops the signed-in user: later events count as the anonymous device's.
     */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void setUserId(String userId) {
        // Later events are tied to this id until logout.
        SensorsDataAPI.sharedInstance().login(userId);
    }
}
