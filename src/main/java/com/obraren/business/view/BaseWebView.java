package com.obraren.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView: the page's bridge object, and its scrolling told to a listener.
 */
public class BaseWebView extends WebView {

    /** The name the page reaches the bridge object by. */
    public static final String JS_INTERFACE_NAME = "android";

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null stops the calls.
     */
    private OnScrollListener onScrollListener;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJavascriptInterface(Object bridge) {
        addJavascriptInterface(bridge, JS_INTERFACE_NAME);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the vertical scroll offset in pixels, and it is 0 at the top of the page.
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
