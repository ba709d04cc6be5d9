package com.obraren.business.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file choosers to the screen.
 */
public class CommonWebChromeClient extends WebChromeClient {

    public interface FileChooserCallback {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg);
    }

    private final FileChooserCallback callback;

    /**
     * The callback must not be null, because both choosers call it without checking.
     */
    public CommonWebChromeClient(FileChooserCallback callback) {
        this.callback = callback;
    }

    /** The chooser of WebViews before Android 5. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Not an override: older WebViews find this method by its name, so the name and parameters
        // must stay as they are.
        callback.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        callback.showFileChooserCallBack(filePathCallback);
        // Returning true promises the WebView that filePathCallback will be called once, with null
        // on cancel. If it isn't, the chooser won't open again.
        return true;
    }
}
