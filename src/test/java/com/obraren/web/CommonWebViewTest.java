package com.obraren.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.R;
import com.obraren.business.view.CommonPullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {

    private static final String PAGE = "https://h5.example/quiz/index.html";

    private final Application app = RuntimeEnvironment.getApplication();

    private CommonWebViewActivity openByRoute(String query) {
        ARouter.getInstance().build(Uri.parse("vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" + query))
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
    }

    private static WebView webView(CommonWebViewActivity activity) {
        return ((CommonPullToRefreshWebView) activity.findViewById(R.id.webView)).getRefreshableView();
    }

    @Test
    public void routeOpensThePageWithItsTitleAndLoadingEndsWhenItFinishes() {
        CommonWebViewActivity activity = openByRoute("title=Quiz&withHead=false&htmlUrl=" + Uri.encode(PAGE));
        WebView webView = webView(activity);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Quiz", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_loading).getVisibility());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.GONE, activity.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void aLoadErrorShowsTheErrorViewAndReloadTriesAgain() {
        CommonWebViewActivity activity = openByRoute("withHead=true&htmlUrl=" + Uri.encode(PAGE));
        WebView webView = webView(activity);
        // with the head, the common parameters go along as a header
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().containsKey("phead"));
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", PAGE);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        webView.loadUrl("about:blank");
        activity.findViewById(R.id.error_refresh_button).performClick();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_loading).getVisibility());
    }

    @Test
    public void backGoesThroughTheHistoryBeforeItFinishes() {
        CommonWebViewActivity activity = openByRoute("controlPageBack=true&withHead=false&htmlUrl=" + Uri.encode(PAGE));
        ShadowWebView webView = shadowOf(webView(activity));
        webView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentLoadsItsUrlAndPassesPushMessagesToThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString("htmlUrl", PAGE);
        args.putString("title", "Tab");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        WebView webView = fragment.getWebView();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Tab", fragment.getWebviewTitle());

        AccountManager.getInstance().getPushManager().onPushMessage(app, "{\"msg\":\"hi\"}");
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onPushInfo("));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("hi"));
    }

    @Test
    public void h5UrlsRoutesOpenTheScreenOnTheServersPages() {
        com.obraren.business.net.EnvManager.getInstance().setEnvUrl("http://127.0.0.1:9/");
        String route = unnamed.H5Urls.couponWebUrl();
        assertEquals("/web/CommonWebViewActivity", Uri.parse(route).getPath());

        // a page's link to the route opens the screen on the server's page
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(com.obraren.business.web.WebViewHelper.handleUrl(page, route));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("htmlUrl"), started.getStringExtra("htmlUrl").startsWith("http://127.0.0.1:9/"));
        assertFalse(com.obraren.business.web.WebViewHelper.handleUrl(page, PAGE));
    }
}
