package com.obraren.business.web;

/**
 * What a QuanWebView tells its holder.
 */
public interface WebViewListener {

    /** The page's file choosers. */
    interface Callback extends CommonWebChromeClient.FileChooserCallback {
    }
}
