// Stand-in for Umeng's common SDK (not served): init keeps the app key it was given, and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    /** For tests: the key init was given, or null before it ran. */
    public static String getAppKey() {
        return appKey;
    }
}
