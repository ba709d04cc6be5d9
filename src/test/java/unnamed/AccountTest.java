package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.obraren.base.utils.SignUtils;
import com.obraren.business.net.CommonServerError;
import com.obraren.business.net.EnvManager;
import com.obraren.business.net.NetErrorHandler;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.net.RequestQueues;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.router.account.alipay.AlipayAuthBean;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;
import com.obraren.business.router.account.other.LoginCallback;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import testsupport.Loopers;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private final ApiServer server = new ApiServer();
    private final List<String> events = new ArrayList<>();
    private Application app;
    private IAccountService account;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives a known device, which the repeat sign-in below relies on to get
        // the same user.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        EnvManager.getInstance().setEnvUrl(server.start());
        // Shared state and the fake sign-in answers are reset so that one test's user or answer
        // does not carry into the next.
        UserManager.reset();
        UMShareAPI.setAuthAnswer(null);
        AuthTask.setAnswer(null);
        account = AccountManager.getInstance().getAccountService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Registering the callback starts the server login. It waits for either outcome, so a failure
     * shows as a list mismatch rather than a timeout.
     */
    private UserInfo serverLogin() {
        List<UserInfo> got = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        account.registerCallback(new LoginCallback2() {
            @Override
            public void onSuccess(UserInfo info) {
                got.add(info);
            }

            @Override
            public void onFailure(String msg) {
                failures.add(msg);
            }
        });
        Loopers.idleUntil(() -> !got.isEmpty() || !failures.isEmpty());
        // Comparing with an empty list prints the failure message if the login failed.
        assertEquals(List.of(), failures);
        return got.get(0);
    }

    private final LoginListener recorder = new LoginListener() {
        @Override
        public void onSuccess(WechatUserInfo info) {
            events.add("wechat " + info.openid + " " + info.name);
        }

        @Override
        public void onFailure(String msg) {
            events.add("failure " + msg);
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    };

    @Test
    public void commonParamsCarryDeviceChannelVersionAndToken() throws Exception {
        UserInfo user = serverLogin();
        JSONObject phead = NetRequestUtils.getPheadParams(app).getJSONObject("phead");
        assertEquals(user.accessToken, phead.getString("access_token"));
        assertEquals(1, phead.getInt("cversion"));
        assertEquals("1.0", phead.getString("cversionname"));
        assertEquals(ChannelReader.getChannelCode(app), phead.getString("channel"));
        assertEquals("android", phead.getString("platform"));
        assertEquals(AppConfig.productName, phead.getString("prdid"));
        assertTrue(phead.getString("signatureD").length() > 0);
        // The device number is the lower-case signature of exactly this string. Field order, and
        // the timestamp taken from the same header, must match what is signed.
        String signed = "prdid=" + AppConfig.productName + "&phoneid=" + NetRequestUtils.getDeviceNumber(app)
                + "&timestamp=" + phead.getLong("timestamp") + "&key=DEVICE_SIGN_KEY_PLACEHOLDER";
        assertEquals(SignUtils.sign(signed).toLowerCase(), phead.getString("deviceno"));
    }

    @Test
    public void weChatSignInThenServerLoginStoresTheUser() {
        // WeChat counts as installed only once its package is known to the package manager.
        install("com.tencent.mm");
        UMShareAPI.setAuthAnswer(Map.of("openid", "wx-open-1", "name", "Ann"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The event is asserted without idling, so the fake auth answer arrives synchronously.
        account.login(activity, recorder);
        assertEquals(List.of("wechat wx-open-1 Ann"), events);

        UserInfo user = serverLogin();
        assertNotNull(user.accessToken);
        assertEquals(user.accessToken, account.getToken());
        assertEquals(user.accessToken, NetRequestUtils.getAccessToken());
        assertTrue(AppInitializer.getInstance().isStatisticsEnabled());
        // stored: a new manager reads the same user back
        UserManager.reset();
        assertEquals(user.userId, account.getUserInfo().userId);
        // the same device signs in as the same user
        assertEquals(user.userId, serverLogin().userId);
    }

    @Test
    public void weChatSignInCancelledOrMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before install the login fails with the not-installed text. After install, with no auth
        // answer, it is cancelled.
        account.login(activity, recorder);
        install("com.tencent.mm");
        account.login(activity, recorder);
        assertEquals(List.of("failure 未安装微信", "cancel"), events);
    }

    @Test
    public void loginWithCallbackTellsItsCallbackTheOutcome() {
        install("com.tencent.mm");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                events.add("success");
            }

            @Override
            public void onLoginStarted(LOGIN_STYLE style) {
                events.add("started " + style);
            }

            @Override
            public void onLoginFailed() {
                events.add("failed");
            }
        };
        UMShareAPI.setAuthAnswer(Map.of("openid", "wx-open-2", "name", "Bo"));
        LoginManager.getInstance().loginWithCallback("test", activity, callback);
        // With the answer cleared, the second login reports failed after the same started event.
        UMShareAPI.setAuthAnswer(null);
        LoginManager.getInstance().loginWithCallback("test", activity, callback);
        assertEquals(List.of("started WEIXIN", "success", "started WEIXIN", "failed"), events);
    }

    @Test
    public void logoutClearsTheAccount() {
        UserInfo user = serverLogin();
        List<Integer> finished = new ArrayList<>();
        // Finished requests are counted so that the test can wait for the logout request to reach
        // the server before signing in again.
        RequestQueues.getRequestQueue(app).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.add(event);
            }
        });
        account.logout();
        assertNull(account.getUserInfo());
        assertNull(account.getToken());
        UserManager.reset();
        assertNull(account.getUserInfo());
        // the server forgot the token: signing in again gives a new one
        Loopers.idleUntil(() -> finished.size() == 1);
        String again = serverLogin().accessToken;
        assertTrue(!again.equals(user.accessToken));
    }

    @Test
    public void alipayResultReachesItsCallback() {
        serverLogin();
        install("com.eg.android.AlipayGphone");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayAuthCallback callback = new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean bean) {
                events.add("ok " + bean.aliOpenId + " " + bean.aliUserId);
            }

            @Override
            public void onAuthError(String errMsg) {
                events.add("error " + errMsg);
            }

            @Override
            public void onAuthCancel() {
                events.add("cancel");
            }
        };
        account.authAlipay(activity, callback);
        // No answer is set, so this auth ends in cancel. Each call is awaited before the next
        // answer is set, so calls and answers pair up in order.
        Loopers.idleUntil(() -> events.size() == 1);
        // Status 9000 with a success result carries the quoted open id and user id that become the
        // bean's fields.
        AuthTask.setAnswer(Map.of("resultStatus", "9000",
                "result", "success=true&result_code=200&alipay_open_id=\"ali-open\"&user_id=\"2088\""));
        account.authAlipay(activity, callback);
        Loopers.idleUntil(() -> events.size() == 2);
        // Result code 1005 gives the frozen-account error text asserted below.
        AuthTask.setAnswer(Map.of("resultStatus", "9000", "result", "result_code=1005"));
        account.authAlipay(activity, callback);
        Loopers.idleUntil(() -> events.size() == 3);
        assertEquals(List.of("cancel", "ok ali-open 2088", "error 授权失败，账户已冻结"), events);
    }

    @Test
    public void serverErrorAndUnparsableAnswerTakeTheErrorPaths() throws Exception {
        List<VolleyError> errors = new ArrayList<>();
        // not signed in: the server answers status 0
        AccountRequest.getInstance().requestAddGptestAccount(7, response -> events.add("ok"), errors::add);
        Loopers.idleUntil(() -> !errors.isEmpty());
        CommonServerError serverError = (CommonServerError) errors.get(0);
        // The server's status 0 arrives as error code 1 with the server's own message.
        assertEquals(1, serverError.getErrorCode());
        assertEquals("not signed in", serverError.getMessage());
        assertTrue(NetErrorHandler.showErrorToast(app, serverError));
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the handler lambda read the answer that the test swaps in
        // later.
        String[] answer = {"<html>oops"};
        // Port 0 picks a free port, bound to loopback only.
        HttpServer garbage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        try {
            EnvManager.getInstance().setEnvUrl("http://127.0.0.1:" + garbage.getAddress().getPort() + "/");
            AccountRequest.getInstance().requestLogin(response -> events.add("ok"), errors::add);
            // The HTML body makes the login request fail with a parse error, which is checked
            // after the server stops.
            Loopers.idleUntil(() -> errors.size() == 2);

            // a login answer without the user fails the login
            answer[0] = "{\"result\":{\"status\":1}}";
            account.registerCallback(new LoginCallback2() {
                @Override
                public void onSuccess(UserInfo info) {
                    events.add("login");
                }

                @Override
                public void onFailure(String msg) {
                    errors.add(new VolleyError(msg));
                }
            });
            Loopers.idleUntil(() -> errors.size() == 3);
            // The failed login leaves no user stored.
            assertNull(account.getUserInfo());
        } finally {
            garbage.stop(0);
        }
        assertTrue(errors.get(1) instanceof ParseError);
        assertTrue(NetErrorHandler.showErrorToast(app, errors.get(1)));
        assertEquals(app.getString(com.obraren.business.R.string.network_error_parse_error_tips),
                ShadowToast.getTextOfLatestToast());
        // No success callback fired on any of these paths.
        assertEquals(List.of(), events);
    }
}
