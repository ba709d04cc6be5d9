package com.obraren.business.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.core.util.Consumer;

import com.alibaba.fastjson.JSON;
import com.obraren.business.bean.VideoInitBean;
import com.obraren.business.view.BaseWebView;
import com.obraren.business.view.PullToRefreshRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApkDownloader;
import unnamed.ThreadUtils;

/**
 * The object a page calls, as {@link BaseWebView#JS_INTERFACE_NAME}. A page calls on a binder thread, so what it asks
 * of its container runs on the main thread.
 */
public class BaseWebInterface {

    private Activity activity;
    private BaseWebView webView;
    private WebContainer container;

    public BaseWebInterface(Activity activity, BaseWebView webView, WebContainer container) {
        this.activity = activity;
        this.webView = webView;
        this.container = container;
    }

    /** Downloads an app the page offers, and installs it when it is done. */
    public void downloadFile(String fileName, String url) {
        // This method has no @JavascriptInterface, so the page can't reach it; only app code can
        // call it.
        ApkDownloader.getInstance(activity).download(fileName, url, fileName, true);
    }

    /** Lets go of the screen. */
    public void destory() {
        // After this, queued and later calls find no container and are dropped. The page can still
        // call in, so every path checks for the container.
        activity = null;
        webView = null;
        container = null;
    }

    private void onMain(Runnable call) {
        // The container is checked on the main thread when the call runs. So a destory that lands
        // between the page's call and the post drops the call.
        ThreadUtils.postOnMain(() -> {
            if (container != null) {
                call.run();
            }
        }, false);
    }

    /**
     * Each of these calls returns to the page at once, and the container acts later on the main
     * thread.
     */
    @JavascriptInterface
    public void close() {
        onMain(() -> container.close());
    }

    @JavascriptInterface
    public void reload() {
        onMain(() -> container.reload());
    }

    @JavascriptInterface
    public void enablePullToRefresh(boolean enabled) {
        onMain(() -> container.enablePullToRefresh(enabled));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(boolean reload) {
        onMain(() -> container.enableReloadWhenLogin(reload));
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(boolean enabled) {
        onMain(() -> container.enableOnResumeOnPause(enabled));
    }

    @JavascriptInterface
    public void enableOnBackPressed(boolean enabled) {
        onMain(() -> container.enableOnBackPressed(enabled));
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(boolean upload) {
        onMain(() -> container.enableUploadAdSdkStatistic(upload));
    }

    @JavascriptInterface
    public void updateTipStatus(int type) {
        onMain(() -> container.updateTipStatus(type));
    }

    @JavascriptInterface
    public void updateCoveredActionBar(String json) {
        try {
            // Parsed on the page's thread. Bad JSON is logged and the call is dropped.
            JSONObject ext = new JSONObject(json);
            onMain(() -> container.updateCoveredActionBar(ext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setActionButtons(String json) {
        // The JSON text is passed on unparsed, for the container to read.
        onMain(() -> container.setActionButtons(json));
    }

    @JavascriptInterface
    public void showLoadingPage() {
        onMain(() -> container.showLoadingPage());
    }

    @JavascriptInterface
    public void hideLoadingPage() {
        onMain(() -> container.hideLoadingPage());
    }

    @JavascriptInterface
    public void pullToRefresh() {
        onMain(() -> container.pullToRefresh());
    }

    @JavascriptInterface
    public void onRefreshComplete() {
        onMain(() -> container.onRefreshComplete());
    }

    @JavascriptInterface
    public String getWebviewTitle() {
        // Runs on the page's thread, not the main thread, and gives the page null once destory has
        // run.
        return container != null ? container.getWebviewTitle() : null;
    }

    @JavascriptInterface
    public String getPathId() {
        return container != null ? container.getPathId() : null;
    }

    @JavascriptInterface
    public String getPushArriveId() {
        return container != null ? container.getPushArriveId() : null;
    }

    /** Starts the video feed of a tab page with the page's settings, and shows it. */
    @JavascriptInterface
    public void initVideo(String json) {
        // Parsed before the post, and the bean reaches the page on the main thread.
        VideoInitBean bean = JSON.parseObject(json, VideoInitBean.class);
        onPage(page -> page.initVideo(bean));
    }

    @JavascriptInterface
    public void setVideoShow(boolean show) {
        onVideoList(videoList -> videoList.setVideoShow(show));
    }

    @JavascriptInterface
    public void videoCanAnswer(boolean canAnswer) {
        onVideoList(videoList -> videoList.videoCanAnswer(canAnswer));
    }

    @JavascriptInterface
    public void videoGuideAnswer(boolean needShow) {
        onVideoList(videoList -> videoList.videoGuideAnswer(needShow));
    }

    /** Only a QuanWebView's container holds a video feed; on other pages a feed call has nothing to reach. */
    private void onPage(Consumer<WebPageCallback> call) {
        onMain(() -> {
            // A null container also fails this test, so the call is dropped.
            if (container instanceof WebPageCallback) {
                call.accept((WebPageCallback) container);
            }
        });
    }

    /** A feed call reaches a started feed. */
    private void onVideoList(Consumer<PullToRefreshRecyclerView> call) {
        onPage(page -> {
            PullToRefreshRecyclerView videoList = page.getVideoList();
            // A feed that hasn't been started drops these calls, and calls made before initVideo
            // are not kept for later.
            if (videoList != null && videoList.listAlreadyInit()) {
                call.accept(videoList);
            }
        });
    }
}
