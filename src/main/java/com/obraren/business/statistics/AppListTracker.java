package com.obraren.business.statistics;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.obraren.business.utils.ContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports which apps the user has installed (system apps left out).
 */
public class AppListTracker {

    public static void trackAppList() {
        JSONArray apps = new JSONArray();
        for (PackageInfo info : ContextHolder.getContext().getPackageManager().getInstalledPackages(0)) {
            // Packages without application info are skipped. Any package flagged FLAG_SYSTEM is
            // left out.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.put(info.packageName);
            }
        }
        try {
            // Sent even when the array is empty.
            SensorsDataAPI.sharedInstance().track("app_list", new JSONObject().put("apps", apps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
