package com.obraren.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

/**
 * Looks up other installed packages by package name.
 */
public class AppLaunchUtils {

    /**
     * Any failure, not only an unknown package, gives null, so callers treat it as not installed.
     */
    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the installed version code, or -1 when the package is not installed
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info != null ? info.versionCode : -1;
    }

    /**
     * Null when the package is not installed, and also when it declares no version name.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info != null ? info.versionName : null;
    }

    /**
     * Opens the installed app's launcher screen, if it has one.
     */
    public static void launchApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity. In that case nothing
        // is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-activity context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * @return the package's label, or null when the package is not installed
     */
    public static String getAppName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info != null ? String.valueOf(info.applicationInfo.loadLabel(context.getPackageManager())) : null;
    }
}
