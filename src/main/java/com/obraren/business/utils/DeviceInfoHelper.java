package com.obraren.business.utils;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts the ad SDK is given.
 */
public class DeviceInfoHelper {

    /**
     * Makes a new object on every call. A null Build field leaves its key out, because put with
     * null removes the key.
     */
    public static JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("os_version", Build.VERSION.RELEASE);
            // Stored as a number, not a string.
            info.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
