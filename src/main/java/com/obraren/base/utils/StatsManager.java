package com.obraren.base.utils;

import android.util.Log;

/**
 * Records a value for the statistics log.
 */
public class StatsManager {

    /**
     * Only writes to logcat, at info level, under the tag StatsManager.
     */
    public static void record(String value) {
        Log.i("StatsManager", value);
    }
}
