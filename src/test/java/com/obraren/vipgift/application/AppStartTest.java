package com.obraren.vipgift.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obraren.business.download.update.DownloadNotificationFactory;
import com.obraren.business.utils.SharedPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.push.PushConstants;
import com.readystatesoftware.chuck.internal.ui.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.video.morevideo.trivialnattendance.CerealyrageActivity;
import com.syvetor.video.morevideo.tutorffacilitate.ProficiencyjparadoxActivity;
import com.syvetor.video.morevideo.wxapi.WXEntryActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;

import androidx.fragment.app.FragmentActivity;
import testsupport.Loopers;
import unnamed.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppStartsEverythingItsInitializerSetsGoing() {
        // Robolectric builds the manifest's application class, so its start-up has already run
        // before this test body.
        assertTrue(app instanceof MainApplication);
        // the ad SDK got its params and its full init
        assertSame(MainActivity.class, SceneAdSdk.getParams().getMainActivityClass());
        assertTrue(SceneAdSdk.getParams().isDebug());
        assertTrue(SceneAdSdk.isInitialized());
        // Umeng started with the manifest's key
        assertEquals("PLACEHOLDER_UMENG_APPKEY", UMConfigure.getAppKey());
        // the web cache, push and download channels are set up
        assertTrue(new File(app.getCacheDir(), "CacheWebViewCache").isDirectory());
        // Both cache directories exist only if the initializer created them.
        assertTrue(new File(app.getCacheDir(), "dynamic_webview_cache").isDirectory());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(PushConstants.MESSAGE_TYPE_PUSH));
        assertNotNull(notifications.getNotificationChannel(DownloadNotificationFactory.channelId));
        // the manifest's JPush key is empty, so JPush is skipped and no client id is kept
        assertEquals(null, SharedPrefs.getAccountPrivatePreferences(app).getString("push_key_clientid_getui", null));
        // ARouter is set up: the account service is found by its path
        assertNotNull(AccountManager.getInstance().getAccountService());

        // the ad SDK's lock-screen requests start their intent as a new task
        Intent lock = new Intent(app, CerealyrageActivity.class);
        // Shown with the application context, which has no task of its own. The started intent
        // must therefore carry FLAG_ACTIVITY_NEW_TASK.
        SceneAdSdk.lockScreen().show(app, lock, "lock");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CerealyrageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startDataCollectionWorksOnceOnly() throws Exception {
        // The private static flag is already set by the application's own start in this process.
        // Reflection clears it to act as a fresh process.
        Field started = AppInitializer.class.getDeclaredField("dataCollectionStarted");
        started.setAccessible(true);
        // as in a new process
        started.set(null, false);
        // The count is read first because the application's start may already have counted a
        // session.
        int sessions = app.getSharedPreferences("launch", 0).getInt("session_count", 0);
        AppInitializer.startDataCollection();
        // The second call must do nothing, so the count rises by exactly one.
        AppInitializer.startDataCollection();
        assertEquals(sessions + 1, app.getSharedPreferences("launch", 0).getInt("session_count", 0));
        // Field.get boxes the boolean, hence the cast to Boolean.
        assertTrue((Boolean) started.get(null));
    }

    @Test
    public void everyLaunchCountsASessionAndTurnsSensorsCollectionOn() throws Exception {
        Field started = AppInitializer.class.getDeclaredField("dataCollectionStarted");
        started.setAccessible(true);
        // a launch in a new process
        started.set(null, false);
        int sessions = app.getSharedPreferences("launch", 0).getInt("session_count", 0);
        // Constructing the initializer directly runs the launch path again with the flag cleared.
        new AppInitializer(app).onCreate();
        assertEquals(sessions + 1, app.getSharedPreferences("launch", 0).getInt("session_count", 0));
        // Collection is turned on after posted work runs, so the test waits on the looper instead
        // of asserting at once.
        Loopers.idleUntil(() -> SensorsDataAPI.getConfigOptions().isDataCollectEnable());
    }

    private void runLifecycle(Class<? extends FragmentActivity> type) {
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(type).setup();
        FragmentActivity activity = controller.get();
        // The screen must keep the application's density. A different densityDpi would mean the
        // screen changed its resource configuration.
        assertEquals(app.getResources().getConfiguration().densityDpi, activity.getResources().getConfiguration().densityDpi);
        // Drives every lifecycle callback once, so each pass-through override runs.
        controller.pause().stop().restart().start().resume().newIntent(new Intent()).saveInstanceState(new android.os.Bundle());
        assertFalse(activity.isFinishing());
        // the pass-through lifecycle consumes nothing, so back finishes the screen
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Torn down after back so the whole lifecycle, destroy included, runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void shellActivitiesRunTheirLifecycleAndFinish() {
        runLifecycle(CerealyrageActivity.class);
        runLifecycle(ProficiencyjparadoxActivity.class);
    }

    @Test
    public void weChatEntryTakesItsIntentAndFinishes() {
        Intent intent = new Intent().putExtra("_wxapi_command_type", 1);
        // With only the command type extra the screen still handles the intent and finishes during
        // setup.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
