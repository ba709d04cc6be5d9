package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * Opens a BaoQu mini game. The game platform is not part of this build (its loaders are left out), so nothing
 * opens.
 */
public class BqGameLauncher {

    /**
     * Does nothing for any arguments. Callers get no result and no error.
     */
    public static void openGame(Context context, String appKey, SceneAdPath adPath) {
    }
}
