package com.obraren.business.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import net.talrolor.AppContext;

/**
 * The application context, and what the app asks of the device through it.
 */
public class ContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    /**
     * A debuggable build talks to the test environment.
     */
    public static boolean isDebug() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled() {
        return isInstalled(getContext(), "com.eg.android.AlipayGphone");
    }
}
