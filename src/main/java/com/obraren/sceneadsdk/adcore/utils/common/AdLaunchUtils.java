package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * Launches an ad page. Ads are not served in this build, so nothing is launched.
 */
public class AdLaunchUtils {

    /**
     * Every argument is ignored, so callers get no launch and no error.
     */
    public static void launch(Context context, String adId, int type, SceneAdPath adPath) {
    }
}
