package com.obraren.business.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.net.NetRequestUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.AppContextHolder;

/**
 * What the app's web pages share: their settings, script calls, POST loads, links and teardown.
 */
public class WebViewHelper {

    /** The scheme of the app's own routes, such as vipgift://com.obraren.vipgift/web/CommonWebViewActivity?... */
    public static final String APP_SCHEME = "vipgift";

    /**
     * JavaScript and DOM storage are on for every page, and a wide viewport with overview mode
     * fits wide pages to the screen width. Content debugging is a process-wide switch, so the last
     * call's flag applies to every WebView in the app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initSettings(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * The script must carry the javascript: scheme, since loadUrl takes it as a URL. A null view
     * is ignored.
     */
    public static void loadJavascript(WebView webView, String script) {
        if (webView != null) {
            webView.loadUrl(script);
        }
    }

    /**
     * The body is sent as the JSON text in UTF-8 bytes. A null view or body throws.
     */
    public static void postUrl(WebView webView, String url, JSONObject body) {
        webView.postUrl(url, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * @return true when the link is the app's to open (its own routes and other apps' schemes), false for a web
     * page the WebView loads itself
     */
    public static boolean handleUrl(Activity activity, String url) {
        // A null link and plain web links stay in the WebView. Every other scheme is taken by the
        // app.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (APP_SCHEME.equals(uri.getScheme())) {
            ARouter.getInstance().build(uri).navigation(activity);
        } else {
            // A scheme no app handles throws ActivityNotFoundException. It is only printed, and
            // the link still counts as handled.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * @return whether the page is on the app's own server
     */
    public static boolean isAppUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, so scheme, port and path are ignored: http and https pages on
        // the server's host both count. The debug flag picks which base URL is compared.
        return host != null && host.equals(Uri.parse(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug())).getHost());
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }
}
