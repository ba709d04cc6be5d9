package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The ad SDK's event reports, sent through Sensors Analytics.
 */
public class Statistics {

    private static final Statistics INSTANCE = new Statistics();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static Statistics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Sends the event, with the channel tag when one is set.
     */
    public void report(String event, JSONObject properties) {
        try {
            // Overwrites any channel_tac the caller set. A null properties makes put throw; the
            // catch logs it, and the null still goes to track.
            if (StatisticsManager.getChannelTac() != null) {
                properties.put("channel_tac", StatisticsManager.getChannelTac());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
