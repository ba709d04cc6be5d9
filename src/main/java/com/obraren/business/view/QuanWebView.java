package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The view that holds the page's WebView.
 */
public class QuanWebView extends FrameLayout {

    private final WebView webView;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView);
    }

    /** @return the page's WebView */
    public WebView c() {
        return webView;
    }
}
