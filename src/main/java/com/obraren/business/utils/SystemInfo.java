package com.obraren.business.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device facts sent with every request.
 */
public class SystemInfo {

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /**
     * @return the subscriber id, or "" where the app may not read it
     */
    @SuppressLint("MissingPermission")
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A device without telephony gives no manager. A null id becomes "" as well.
            String imsi = tm != null ? tm.getSubscriberId() : null;
            return imsi != null ? imsi : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return the offset from UTC in hours
     */
    public static int getTimeZone() {
        // The raw offset leaves out daylight saving, and integer division drops part hours: +5:30
        // (19800000 ms) gives 5, and -3:30 gives -3.
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
