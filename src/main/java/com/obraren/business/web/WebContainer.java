package com.obraren.business.web;

import android.app.Activity;

import com.obraren.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * The screen that holds a web page, as the page's bridge reaches it.
 */
public interface WebContainer {

    Activity getActivity();

    /**
     * The bridge calls these three getters on the page's thread, not the main thread.
     */
    String getWebviewTitle();

    String getPathId();

    String getPushArriveId();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    /**
     * The bridge calls every method from here on in the main thread.
     */
    void enableUploadAdSdkStatistic(boolean upload);

    void updateCoveredActionBar(JSONObject ext);

    void enablePullToRefresh(boolean enabled);

    void enableReloadWhenLogin(boolean reload);

    void enableOnResumeOnPause(boolean enabled);

    void enableOnBackPressed(boolean enabled);

    void reload();

    void updateTipStatus(int type);

    void showLoadingPage();

    void hideLoadingPage();

    void pullToRefresh();

    void onRefreshComplete();

    void close();

    /**
     * The raw JSON text from the page.
     */
    void setActionButtons(String jsonString);
}
