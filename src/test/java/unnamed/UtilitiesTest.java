package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obraren.business.net.EnvManager;
import com.obraren.sceneadsdk.adcore.core.FunctionProvider;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.obraren.sceneadsdk.keeplive.data.NotificationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import testsupport.Loopers;

/**
 * Robolectric gives each test a new Application and new folders, but static singletons live on
 * across tests, hence the reflective resets below.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storesKeepTheirValues() {
        TokenStore tokens = new TokenStore();
        tokens.setToken("t-1");
        // Reading through a second instance shows that the token outlives the object that set it.
        assertEquals("t-1", new TokenStore().getToken());

        // the timestamp cache keeps its value in memory and, in a new instance, reads the stored one
        new ExpiringTimestampCache().setTimestamp(1234L);
        assertEquals(1234L, new ExpiringTimestampCache().getTimestamp());

        TodayRecord.recordToday();
        assertTrue(TodayRecord.isSameDayAsToday());
    }

    @Test
    public void threadHelpersRunOnTheThreadTheyName() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        // The latch counts down once per background task, and the bounded await fails the test
        // rather than hanging if either task never runs.
        CountDownLatch ran = new CountDownLatch(2);
        ThreadUtils.postToWorker(() -> {
            worker.set(Thread.currentThread());
            ran.countDown();
        });
        AtomicReference<Thread> pooled = new AtomicReference<>();
        ThreadPoolManager.getInstance().getPool().execute(() -> {
            pooled.set(Thread.currentThread());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertNotSame(Looper.getMainLooper().getThread(), pooled.get());

        List<Thread> main = new ArrayList<>();
        ThreadUtils.post(() -> main.add(Thread.currentThread()));
        // The list is still empty because post queues the task instead of running it inline, and
        // Robolectric's main looper runs nothing until it is idled.
        assertTrue(main.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), main.get(0));
    }

    @Test
    public void toastShows() {
        ToastUtils.showToast(app, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // the one toast takes the duration each call asks for
        com.obraren.business.utils.ContextHolder.showToast(app, "short", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void thePresetFontScaleFollowsTheSystemScale() throws Exception {
        FontScaleManager fonts = FontScaleManager.getInstance();
        // as in a new process, where no scale has been read yet
        for (String name : new String[]{"presetScale", "systemFontScale"}) {
            Field field = FontScaleManager.class.getDeclaredField(name);
            // The fields are private, and the singleton carries them over from earlier tests.
            field.setAccessible(true);
            field.setFloat(fonts, -1);
        }
        app.getResources().getConfiguration().fontScale = 1.2f;
        // A system scale of 1.2 gives a preset of 1.15, and the 0.001 margin absorbs float
        // rounding.
        assertEquals(1.15f, fonts.applyPresetScale(app.getResources()).getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void wakeUpsRunAndTellTheUserInDebug() {
        WakeupManager manager = (WakeupManager) FunctionProvider.getInstance().getWakeup();
        manager.setEnable(true);
        manager.registerWakeupListener();
        assertFalse(manager.isMob());
        assertFalse(manager.isUMeng());

        UmengWakeup umeng = new UmengWakeup();
        umeng.onWakeup();
        assertTrue(umeng.isWakeup());
        // The toast text doubles as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("MoreVideo 1.0 (1)"));
    }

    @Test
    public void notificationRequestReachesTheServerAndItsAnswerTheCallback() throws Exception {
        ApiServer server = new ApiServer();
        // start returns the base URL, and pointing the environment at it sends the fetch to this
        // local server.
        EnvManager.getInstance().setEnvUrl(server.start());
        try {
            List<String> got = new ArrayList<>();
            NotificationFetcher.getInstance(app).fetchNotification(new ResultCallback<NotificationBean>() {
                @Override
                public void onSuccess(NotificationBean result) {
                    got.add(result.content);
                }

                @Override
                public void onFail(String msg) {
                    got.add("fail " + msg);
                }
            });
            Loopers.idleUntil(() -> !got.isEmpty());
            // A fresh server has seen no sign-in, so its notification counts 0 users.
            assertEquals(List.of("0 位用户已登录"), got);
        } finally {
            server.stop();
        }
    }

    @Test
    public void apkDownloaderEnqueuesADownload() throws Exception {
        // Robolectric's DownloadManager only records the request, so the address is never fetched.
        ApkDownloader.getInstance(app).download("game", "http://127.0.0.1:1/game.apk", "com.example.game", true);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // download may enqueue after it returns, so the looper runs until the request is recorded.
        Loopers.idleUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals("http://127.0.0.1:1/game.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // once it is complete, the installer opens on the downloaded file (Robolectric gives each test new
        // folders, while FileProvider keeps the roots it first read for the process: they are read afresh here,
        // and forgotten again for the tests after this one)
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        long id = shadowOf(shadowOf(downloads).getRequest(0)).getId();
        // This completes the recorded download by its own id, as the system broadcast would.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        try {
            // The receiver runs only once the main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ((Map<?, ?>) roots.get(null)).clear();
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("/Download/Apk/game.apk"));
    }

    private static String read(WebResourceResponse response) throws Exception {
        InputStream in = response.getData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void webCacheServesAStoredResource() throws Exception {
        ApiServer server = new ApiServer();
        // The server answers a file path with "file " and the path, so this URL reads back "file
        // /web/quiz.json".
        String url = server.start() + "web/quiz.json";
        WebResourceResponse first = WebCacheManager.getInstance().interceptUrl(url);
        assertEquals("file /web/quiz.json", read(first));
        // only the configured extensions go through the cache
        assertNull(WebCacheManager.getInstance().interceptUrl(url.replace(".json", ".png")));
        // the server asks for a check before each use; the app's forced cache serves its copy all the same
        server.stop();
        assertEquals("file /web/quiz.json", read(WebCacheManager.getInstance().interceptUrl(url)));
    }

    @Test
    public void adConfigWithTheHiddenKeyDecodesToEmptySlots() {
        assertTrue(AdConfigDecoder.parseConfig("").isEmpty());
        assertEquals(List.of(), AdConfigDecoder.parseConfig("{\"home\":\"bm90IHJzYQ==\"}").get("home"));
        // commit writes synchronously, so the value is stored before the manager is reset and
        // reads it.
        app.getSharedPreferences(AdConfigStore.PREFS, 0).edit()
                .putString(AdConfigStore.KEY_ADV_CONFIG, "{\"home\":\"bm90IHJzYQ==\"}").commit();
        AdSourceConfigManager.reset();
        assertEquals(List.of(), AdSourceConfigManager.getInstance().getAdSourceConfig("home").slotIds);
        // A position missing from the stored config gives null, while the listed one above gives
        // an empty list.
        assertNull(AdSourceConfigManager.getInstance().getAdSourceConfig("feed"));
    }
}
