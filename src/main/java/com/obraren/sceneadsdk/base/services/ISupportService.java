package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * The app's own pages and dialogs that the ad SDK's routes open.
 */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    void openSignFuliActivity(Context context, Intent intent);

    /**
     * type and title pick what the dialog shows; adPath records where it was opened from.
     */
    void LaunchGeneralDialog(Context context, int type, String title, SceneAdPath adPath);

    void launchIdiomAnswer(Context context, Intent intent);

    void showSignInDialog(String data, SceneAdPath adPath);

    void openWheel(Context context, Intent intent);

    void showZjtxNewUserDialog(String money);
}
