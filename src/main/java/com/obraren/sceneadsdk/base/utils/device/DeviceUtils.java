package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;

public class DeviceUtils {

    /**
     * @return "name version (code)" of the installed package, or "" when it is not installed
     */
    public static String getAppInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.applicationInfo.loadLabel(context.getPackageManager()) + " " + info.versionName + " ("
                    + info.versionCode + ")";
        } catch (Exception e) {
            return "";
        }
    }
}
