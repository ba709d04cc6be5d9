package com.obraren.business.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * @return the device IMEI, or "" where the app may not read it
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Any failure, including a missing permission, gives "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getImei() : null;
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Gives the view the status bar's height, so the content below it starts under the bar. */
    public static void setStatusBarHeight(Context context, View view) {
        // Looks up the platform's own dimension. When it is missing the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, so it must be in a layout.
        view.getLayoutParams().height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.requestLayout();
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // True when a network is connected, not that the internet can be reached.
        return info != null && info.isConnected();
    }

    /**
     * @return whether the status bar shows a small icon in its own colours; since Android 5 it shows only its shape
     */
    public static boolean isColorIconSupported() {
        // Example: API 21 and above give false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * @return the vendor system: 1 MIUI, 2 EMUI, 3 Flyme, 4 ColorOS, 5 Funtouch, 0 another
     */
    public static int getRomType() {
        // Lowercased so the match ignores case. A null manufacturer gives 0.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (maker) {
            case "xiaomi":
                return 1;
            case "huawei":
                return 2;
            case "meizu":
                return 3;
            case "oppo":
                return 4;
            case "vivo":
                return 5;
            default:
                return 0;
        }
    }
}
