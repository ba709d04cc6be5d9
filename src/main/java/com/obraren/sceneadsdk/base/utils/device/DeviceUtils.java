package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.business.utils.ContextHolder;

import java.io.File;

public class DeviceUtils {

    /**
     * @return "name version (code)" of the installed package, or "" when it is not installed
     */
    public static String getAppInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // For example "App 1.2 (12)". A null versionName prints as "null".
            return info.applicationInfo.loadLabel(context.getPackageManager()) + " " + info.versionName + " ("
                    + info.versionCode + ")";
        } catch (Exception e) {
            // A package that is not installed throws NameNotFoundException, which ends up here as
            // "".
            return "";
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        // AppLaunchUtils reports -1 for a package it cannot find; any other code counts as
        // installed.
        return AppLaunchUtils.getVersionCode(context, packageName) != -1;
    }

    public static void launchApp(Context context, String packageName) {
        AppLaunchUtils.launchApp(context, packageName);
    }

    /** Hands the APK to the system's installer. */
    public static void installApk(Context context, File file) {
        ContextHolder.installApk(file.getPath(), context);
    }

    /**
     * @return whether the activity could be started
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // Needed when context is not an Activity. The flag is added to the caller's Intent and
            // stays on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // An ActivityNotFoundException or SecurityException becomes false instead of a crash.
            return false;
        }
    }
}
