package com.obraren.sceneadsdk.statistics.third_party;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.Statistics;

import org.json.JSONObject;

/**
 * Uploads the ad SDK's events to the statistics backend.
 */
public class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventKey, JSONObject properties) {
        // report puts channel_tac into properties directly, so the caller's own object is changed.
        Statistics.getInstance(context).report(eventKey, properties);
    }
}
