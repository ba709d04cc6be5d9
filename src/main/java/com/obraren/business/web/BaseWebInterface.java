package com.obraren.business.web;

import android.app.Activity;

import com.obraren.business.view.BaseWebView;

import unnamed.ApkDownloader;

/**
 * The object a page calls, as {@link BaseWebView#JS_INTERFACE_NAME}.
 */
public class BaseWebInterface {

    private Activity activity;

    public BaseWebInterface(Activity activity, BaseWebView webView, WebContainer container) {
        this.activity = activity;
    }

    /** Downloads an app the page offers, and installs it when it is done. */
    public void downloadFile(String fileName, String url) {
        ApkDownloader.getInstance(activity).download(fileName, url, fileName, true);
    }

    /** Lets go of the screen. */
    public void destory() {
        activity = null;
    }
}
