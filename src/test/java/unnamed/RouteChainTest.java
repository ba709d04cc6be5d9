package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.obraren.business.net.EnvManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.readystatesoftware.chuck.internal.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testsupport.Loopers;

@RunWith(RobolectricTestRunner.class)
public class RouteChainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A link that takes routes of one action. */
    static class ActionHandler extends AbstractChainHandler {
        final String action;
        final List<String> asked;

        ActionHandler(String action, List<String> asked) {
            this.action = action;
            this.asked = asked;
        }

        @Override
        public boolean canHandle(Context context, String str) {
            asked.add(action);
            return str.contains(action);
        }
    }

    @Test
    public void aRouteWalksTheChainUntilALinkTakesIt() {
        List<String> asked = new ArrayList<>();
        ActionHandler first = new ActionHandler("open", asked);
        first.setNext(new ActionHandler("close", asked));
        // The first link declines "close", so the route passes on to the second link, which takes
        // it.
        assertTrue(first.handle(app, "close"));
        assertEquals(List.of("open", "close"), asked);
        // No link matches, and the end of the chain gives false.
        assertFalse(first.handle(app, "other"));

        // the app's own chain: every link's action is a hidden string, so no route is taken
        assertFalse(ChainHandlerRegistry.tryHandle(app, "{\"\":\"withdraw\",\"data\":{}}"));
        // Text that is not JSON gives false rather than throwing.
        assertFalse(ChainHandlerRegistry.tryHandle(app, "not json"));
    }

    @Test
    public void handleRouteHandsItsOwnFieldsToTheAdSdk() {
        // the data, start source and action flag all sit under the hidden (empty) key
        AdRouter.handleRoute(app, "{\"\":{\"\":true}}");
        // The start source is read from the same key, so it is the flag's text, "true".
        assertEquals("true", SceneAdSdk.getStartFrom());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The activity is started from the application, not from an activity, so the new-task flag
        // has to be set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void payloadsAndExtrasAreBuiltFromJson() throws Exception {
        // both parts go under the hidden (empty) key, so the data replaces the action
        assertEquals("{\"\":{\"k\":1}}", AdRouter.buildJsonPayload("open", "{\"k\":1}"));
        Intent intent = new Intent();
        AdRouter.putExtrasFromJson(intent, new JSONObject().put("", "req-1"));
        assertEquals("req-1", intent.getStringExtra(""));
        // Both values go under the same key, so the later one, "w", is what remains.
        AdRouter.putStartFromExtras(intent, "push", "w");
        assertEquals("w", intent.getStringExtra(""));
    }

    @Test
    public void zhikeDownloadManagerDownloadsTheAppAndStartsItsInstall() throws Exception {
        ApiServer server = new ApiServer();
        // The test server answers the videos path with the text that is checked below as the
        // file's contents.
        String url = server.start() + "videos/app.apk";
        try {
            ZhikeDownloadManager.getInstance(app).startDownloadOrInstall(url, "App", "com.example.app", true);
            // The download answers from another thread, so this waits until the installer has been
            // started.
            Loopers.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader.getFilePath(url));
            assertEquals("file /videos/app.apk", new String(java.nio.file.Files.readAllBytes(apk.toPath())));

            // already downloaded: one installer start, and one reminder that opens the installer when tapped
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Earlier notifications are cleared so that only the reminder from the second call is
            // counted.
            notifications.cancelAll();
            ZhikeDownloadManager.getInstance(app).startDownloadOrInstall(url, "App", "com.example.app", true);
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
            // No further download or installer start follows.
            assertNull(shadowOf(app).getNextStartedActivity());
            List<Notification> reminders = shadowOf(notifications).getAllNotifications();
            assertEquals(1, reminders.size());
            Intent tap = shadowOf(reminders.get(0).contentIntent).getSavedIntent();
            assertEquals(install.getData(), tap.getData());
            assertEquals(install.getType(), tap.getType());
        } finally {
            server.stop();
        }
    }

    @Test
    public void adEventReporterSendsItsEvent() throws Exception {
        // A fixed ANDROID_ID so that the common header carries a device number.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ApiServer server = new ApiServer();
        EnvManager.getInstance().setEnvUrl(server.start());
        try {
            AdEventReporter.getInstance(app).reportEvent(1, "splash", "shown", "ok", "1.0.1");
            // Reports arrive on the server's thread, so this polls until one is recorded.
            Loopers.idleUntil(() -> !server.getReports().isEmpty());
            JSONObject event = new JSONObject(server.getReports().get(0));
            assertEquals("splash", event.getString("name"));
            assertEquals("shown", event.getString("state"));
            assertTrue(event.getJSONObject("phead").has("deviceno"));
        } finally {
            server.stop();
        }
    }
}
