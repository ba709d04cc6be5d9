package com.obraren.business.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The app's calls into Sensors Analytics.
 */
public class SensorsTracker {

    /**
     * Drops the signed-in user: later events count as the anonymous device's.
     */
    public static void placeholder() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void setUserId(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }
}
