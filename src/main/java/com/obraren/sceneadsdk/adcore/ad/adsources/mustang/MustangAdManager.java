package com.obraren.sceneadsdk.adcore.ad.adsources.mustang;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.statistics.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ZhikeDownloadManager;

/**
 * A Mustang ad's app: downloads it, and reports what the user did with it.
 */
public class MustangAdManager {

    private static MustangAdManager instance;

    private final Context context;

    private MustangAdManager(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context builds the instance, and later contexts are ignored.
     */
    public static synchronized MustangAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new MustangAdManager(context);
        }
        return instance;
    }

    public void download(AdPlanDto adPlan) {
        CommonAdDownloadInfo info = adPlan.getCommonAdDownloadInfo();
        // A plan whose download info is null throws here, before anything is stored. The plan is
        // put under its package name before the download starts.
        ZhikeDownloadManager.getInstance(context).putAdPlan(info.getPackageName(), adPlan);
        ZhikeDownloadManager.getInstance(context).startDownload(info.getDownloadUrl(), info.getPackageName(), info.getAppName());
    }

    /**
     * Reports the event with the package name as its only field. A JSONException is printed and
     * the event is dropped.
     */
    public void reportEvent(String event, String packageName) {
        try {
            Statistics.getInstance(context).report(event, new JSONObject().put("package_name", packageName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
