package com.obraren.business.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.web.BaseWebInterface;
import com.obraren.business.web.CommonWebChromeClient;
import com.obraren.business.web.WebPageCallback;
import com.obraren.business.web.WebViewHelper;
import com.obraren.business.web.WebViewListener;

import java.util.Collections;

import unnamed.AppContextHolder;
import unnamed.WebCacheManager;

/**
 * A web page in a tab: its WebView in a pull-to-refresh layout, with the page's ad container.
 */
public class QuanWebView extends FrameLayout {

    /** Told when the page has loaded. */
    public interface OnWebViewListener {
        void onLoaded();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final CommonPullToRefreshWebView refreshView;
    private final BaseWebView webView;
    private final FeedAdContainerView adContainer;
    private OnWebViewListener onWebViewListener;
    private OnRefreshListener onRefreshListener;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made with no attributes. getRefreshableView hands back the WebView the layout already
        // holds.
        refreshView = new CommonPullToRefreshWebView(context, null);
        webView = refreshView.getRefreshableView();
        addView(refreshView);
        adContainer = new FeedAdContainerView(context);
        // Added after the refresh layout, so the ad container draws above the page.
        addView(adContainer);
        WebViewHelper.initSettings(context, webView, AppContextHolder.isDebug());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only an Activity can act on the URL. From any other context the WebView loads
                // the URL itself.
                return getContext() instanceof Activity && WebViewHelper.handleUrl((Activity) getContext(), url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the pull spinner for any finished load, not only for a load that a pull
                // started.
                refreshView.onRefreshComplete();
                if (onWebViewListener != null) {
                    onWebViewListener.onLoaded();
                }
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                // Runs on a WebView thread, not the main thread. A null response lets the WebView
                // fetch the request itself.
                return WebCacheManager.getInstance().interceptRequest(request);
            }
        });
        // The listener hears of the pull before the reload starts.
        refreshView.setOnRefreshListener(layout -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
            webView.reload();
        });
    }

    public WebView getWebView() {
        return webView;
    }

    /** A game page keeps the screen on. */
    public void setGameMode(boolean gameMode) {
        setKeepScreenOn(gameMode);
    }

    public void setWebViewCallback(WebViewListener.Callback callback) {
        // Each call puts a new chrome client in place of the last one.
        webView.setWebChromeClient(new CommonWebChromeClient(callback));
    }

    public void setOnWebViewListener(OnWebViewListener listener) {
        this.onWebViewListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void enablePullToRefresh(boolean enabled) {
        refreshView.setEnableRefresh(enabled);
    }

    /** The page's bridge talks to this container. */
    public void setPageCallback(WebPageCallback callback) {
        // The bridge is registered under BaseWebView.JS_INTERFACE_NAME, and the page sees it after
        // its next load.
        webView.setJavascriptInterface(new BaseWebInterface(callback.getActivity(), webView, callback));
    }

    /**
     * @param withHead whether the common parameters go along, as the "phead" header
     */
    public void loadUrl(String url, boolean withHead) {
        if (withHead) {
            // The common parameters go as text in one "phead" header. They go with this request
            // only; links the page follows don't carry them.
            webView.loadUrl(url, Collections.singletonMap("phead", NetRequestUtils.getCommonParams(getContext()).toString()));
        } else {
            webView.loadUrl(url);
        }
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Pass on the screen's resume and pause to the WebView.
     */
    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        WebViewHelper.destroyWebView(webView);
    }

    public FeedAdContainerView getFeedAdContainer() {
        return adContainer;
    }

    public int[] getWebViewLocationOnScreen() {
        return refreshView.getWebViewLocationOnScreen();
    }
}
