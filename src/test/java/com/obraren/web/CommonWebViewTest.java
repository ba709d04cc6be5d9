package com.obraren.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.R;
import com.obraren.business.adapter.ListVideoAdapter;
import com.obraren.business.bean.VideoShowBean;
import com.obraren.business.holder.VideoViewHolder;
import com.obraren.business.net.EnvManager;
import com.obraren.business.router.account.LoginEvent;
import com.obraren.business.view.BaseWebView;
import com.obraren.business.view.CommonActionBar;
import com.obraren.business.view.CommonPullToRefreshWebView;
import com.obraren.business.view.PullToRefreshRecyclerView;
import com.obraren.business.web.BaseWebInterface;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Loopers;
import unnamed.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {

    /**
     * Only recorded by the shadow WebView; no page is fetched.
     */
    private static final String PAGE = "https://h5.example/quiz/index.html";

    private final Application app = RuntimeEnvironment.getApplication();

    private CommonWebViewActivity openByRoute(String query) {
        // Query parameters become intent extras. From the application context the start is only
        // recorded, so the screen is rebuilt from that intent.
        ARouter.getInstance().build(Uri.parse("vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" + query))
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
    }

    private static WebView webView(CommonWebViewActivity activity) {
        // The webView id names the pull-to-refresh wrapper; the WebView itself is its refreshable
        // view.
        return ((CommonPullToRefreshWebView) activity.findViewById(R.id.webView)).getRefreshableView();
    }

    /** The object the page reaches the app through. */
    private static BaseWebInterface bridge(WebView webView) {
        // The cast fails if anything other than a BaseWebInterface is registered under
        // JS_INTERFACE_NAME.
        return (BaseWebInterface) shadowOf(webView).getJavascriptInterface(BaseWebView.JS_INTERFACE_NAME);
    }

    private CommonWebViewFragment openTab(FragmentActivity activity) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString("htmlUrl", PAGE);
        args.putString("title", "Tab");
        fragment.setArguments(args);
        // commitNow returns only after the fragment's view and WebView exist, so callers can use
        // them at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the tab as shown, as a pager does when the tab is selected.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Test
    public void routeOpensThePageWithItsTitleAndLoadingEndsWhenItFinishes() {
        CommonWebViewActivity activity = openByRoute("title=Quiz&withHead=false&htmlUrl=" + Uri.encode(PAGE));
        WebView webView = webView(activity);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Quiz", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        // The loading view stays shown until the page reports finished.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_loading).getVisibility());

        // The shadow WebView never finishes a load on its own, so the client callback is called
        // directly.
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
        // The error arrives before the finish, as with a failed load, and the finish that follows
        // must not hide the error view.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", PAGE);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Loading something else first lets the reload of PAGE be told apart from the first load.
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
        // With history the screen goes back instead of finishing. controlPageBack=true turns this
        // on.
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
        CommonWebViewFragment fragment = openTab(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        WebView webView = fragment.getWebView();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Tab", fragment.getWebviewTitle());

        // The message reaches the visible tab's page as a javascript: call.
        AccountManager.getInstance().getPushManager().onPushMessage(app, "{\"msg\":\"hi\"}");
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onPushInfo("));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("hi"));
    }

    @Test
    public void aDebugBuildOnThePreServerLoadsTestHostPagesFromThePreHost() {
        // Set before the fragment is created, since the page URL is rewritten while it loads.
        EnvManager.getInstance().setEnvUrl("http://pre.server.example/");
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString("htmlUrl", "http://h5-test.example/quiz/index.html");
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Only the host changes, from h5-test to h5-pre; the scheme and path are kept.
        assertEquals("http://h5-pre.example/quiz/index.html", shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }

    /** Picks an image for the page's chooser; the media store takes no new image. */
    private List<Object> pickWhenTheMediaStoreRefuses(Activity host, WebView webView) throws Exception {
        // Replaces the media store for this test, so any insert returns null.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        List<Object> answers = new ArrayList<>();
        // answers collects every value the chooser callback is given.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(app.getCacheDir(), "picked.png");
        // A real 4×4 PNG, so the picked Uri points at readable image data.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Result handling may post work; idling lets the chooser callback run.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    /**
     * Answers nothing: null from query, getType and insert, and 0 from delete and update.
     */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPickedImageTheMediaStoreRefusesStillAnswersThePage() throws Exception {
        CommonWebViewActivity activity = openByRoute("withHead=false&htmlUrl=" + Uri.encode(PAGE));
        // Exactly one callback, with null. The page is answered once even though the image could
        // not be stored.
        assertEquals(java.util.Collections.singletonList(null), pickWhenTheMediaStoreRefuses(activity, webView(activity)));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = openTab(host);
        assertEquals(java.util.Collections.singletonList(null), pickWhenTheMediaStoreRefuses(host, fragment.getWebView()));
    }

    @Test
    public void h5UrlsRoutesOpenTheScreenOnTheServersPages() {
        // The route's page URL is built from this address, and the prefix check below relies on
        // it.
        com.obraren.business.net.EnvManager.getInstance().setEnvUrl("http://127.0.0.1:9/");
        String route = unnamed.H5Urls.couponWebUrl();
        assertEquals("/web/CommonWebViewActivity", Uri.parse(route).getPath());

        // a page's link to the route opens the screen on the server's page
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A route URL is claimed and opens the screen. An ordinary page URL returns false and is
        // left to the WebView.
        assertTrue(com.obraren.business.web.WebViewHelper.handleUrl(page, route));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("htmlUrl"), started.getStringExtra("htmlUrl").startsWith("http://127.0.0.1:9/"));
        assertFalse(com.obraren.business.web.WebViewHelper.handleUrl(page, PAGE));
    }

    @Test
    public void thePageDrivesItsScreenThroughTheBridge() throws Exception {
        CommonWebViewActivity activity = openByRoute("withHead=false&htmlUrl=" + Uri.encode(PAGE));
        WebView webView = webView(activity);
        BaseWebInterface page = bridge(webView);
        // Pull-to-refresh stays disabled until the page turns it on.
        assertFalse(activity.findViewById(R.id.webView).isEnabled());
        page.enablePullToRefresh(true);
        assertTrue(activity.findViewById(R.id.webView).isEnabled());

        // reload-on-login: a sign-in loads the page again
        page.enableReloadWhenLogin(true);
        // Loading blank first lets the reload show up as PAGE again.
        webView.loadUrl("about:blank");
        EventBus.getDefault().post(new LoginEvent(3));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        page.setActionButtons("{\"buttons\":[{\"text\":\"Rules\",\"script\":\"showRules()\"}]}");
        LinearLayout menu = ((CommonActionBar) activity.findViewById(R.id.actionbar)).getMenuContainer();
        assertEquals("Rules", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        // A button's script runs as a javascript: URL.
        assertEquals("javascript:showRules()", shadowOf(webView).getLastLoadedUrl());

        // the page calls on its own thread; the screen closes on the main thread
        Thread pageThread = new Thread(page::close);
        pageThread.start();
        pageThread.join();
        // The call from another thread only posts the close, so nothing finishes until the main
        // looper runs.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static List<Integer> ids(ListVideoAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (VideoShowBean bean : adapter.getData()) {
            ids.add(bean.getExamId());
        }
        return ids;
    }

    private static void pull(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Moves in 20-pixel steps. From 20 to 400 that gives 19 moves, at 40, 60 … 400, then the
        // release at 400.
        for (float y = fromY + 20; y <= toY; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void theTabPageStartsItsVideoFeedAndAPullRefreshesIt() throws Exception {
        // The device id must be set before the feed sends its first request.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ApiServer server = new ApiServer();
        EnvManager.getInstance().setEnvUrl(server.start());
        try {
            CommonWebViewFragment fragment = openTab(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            BaseWebInterface page = bridge(fragment.getWebView());
            PullToRefreshRecyclerView feed = fragment.getVideoList();
            assertEquals(View.GONE, feed.getVisibility());
            // before the page starts the feed, its calls have nothing to reach
            page.videoCanAnswer(true);

            // correctTotal seeds the adapter's count, and the feed shows only from here.
            page.initVideo("{\"answerInterval\":3,\"correctTotal\":2}");
            assertEquals(View.VISIBLE, feed.getVisibility());
            ListVideoAdapter adapter = (ListVideoAdapter) feed.getRecyclerView().getAdapter();
            assertEquals(2, adapter.getCorrectTotal());
            Loopers.idleUntil(() -> adapter.getItemCount() == ApiServer.GROUP_SIZE);
            assertEquals(List.of(1, 2, 3, 4), ids(adapter));
            // Lets the feed lay out, so the holder at position 0 exists for the tap below.
            shadowOf(Looper.getMainLooper()).idle();

            // the page blocks answering: a tap leaves the question open and the count as it was
            page.videoCanAnswer(false);
            ((VideoViewHolder) feed.getRecyclerView().findViewHolderForAdapterPosition(0)).answer1_rl.performClick();
            assertFalse(adapter.getData().get(0).isAlreadyAnswer());
            assertEquals(2, adapter.getCorrectTotal());

            // pulling the list down asks the server for the next group, which replaces the list
            pull(feed, 20, 400);
            // A 380-pixel pull, released, leaves the feed refreshing.
            assertTrue(feed.isRefreshing());
            // Robolectric draws no frames: the spinner's animation ends as the next frame would end it
            Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            animationEnd.setAccessible(true);
            // Child 1 is taken to be the spinner. If the feed's child order changes, this call
            // ends the wrong view's animation.
            animationEnd.invoke(feed.getChildAt(1));
            Loopers.idleUntil(() -> adapter.getData().get(0).getExamId() != 1);
            // The next group, ids 5 to 8, replaces the list instead of being appended.
            assertEquals(List.of(5, 6, 7, 8), ids(adapter));
            assertFalse(feed.isRefreshing());

            // leaving the page lets the feed go from the event bus
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
            // Removing the fragment must unregister the feed. Otherwise the bus would keep a
            // reference to the view.
            assertFalse(EventBus.getDefault().isRegistered(feed));
        } finally {
            // Stopped even when an assertion fails, so the port does not stay open.
            server.stop();
        }
    }
}
