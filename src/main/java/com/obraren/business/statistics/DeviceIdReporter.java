package com.obraren.business.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Reports the device's ids to the statistics backend.
 */
public class DeviceIdReporter {

    /**
     * Sets a profile property. An empty IMEI is sent as given.
     */
    public static void reportImei(String imei) {
        SensorsDataAPI.sharedInstance().profileSet("imei", imei);
    }
}
