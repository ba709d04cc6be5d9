package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PullRefreshLayout;

/**
 * A page's WebView in a pull-to-refresh layout.
 */
public class CommonPullToRefreshWebView extends PullRefreshLayout {

    private final BaseWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The WebView is the child added here, and the refresh layout pulls over it.
        webView = new BaseWebView(context);
        addView(webView);
    }

    public BaseWebView getRefreshableView() {
        return webView;
    }

    /**
     * Gives the WebView's screen position, not the layout's, as [x, y] in pixels.
     */
    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        return location;
    }
}
