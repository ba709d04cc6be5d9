/*
 * Owns the logged-in user's state: a cached UserInfo backed by the "login_info_key" account
 * preference, plus the activity channel preference. login sends the server login request. On a
 * parsed answer it stores the info, runs app initialization and posts success. logout queues the
 * server logout, then clears the cache, the stored key and the analytics and ad identity. The
 * WeChat and Alipay methods only forward LoginManager's events to the caller. reset drops the
 * singleton, and the next getInstance builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.business.router.account.alipay.AlipayAuthBean;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;
import com.obraren.business.router.push.IPushService;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.SensorsTracker;
import com.obraren.business.utils.SharedPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户管理类
 *
 * 用户相关操作均在该类
 */
public class UserManager {

    /**
     * volatile lets the double-checked getInstance publish a fully built instance without locking
     * on every call.
     */
    private static volatile UserManager INSTANCE;
    /**
     * Taken from AccountManager once, when the instance is built; saveLoginInfo notifies it after
     * each login.
     */
    private final IPushService pushService;

    public static UserManager getInstance() {
        if(INSTANCE == null) {
            synchronized (UserManager.class) {
                if(INSTANCE == null) {
                    INSTANCE = new UserManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After reset, the next getInstance builds a new manager. It rereads pushService and starts
     * with an empty loginInfo cache, which getLoginInfo refills from preferences.
     */
    public synchronized static void reset() {
        if(INSTANCE != null) {
            INSTANCE = null;
        }
    }

    private UserManager() {
        pushService = AccountManager.getInstance().getPushService();
    }

    public void login(final LoginCallback2 callback) {
        try {
            AccountRequest.getInstance().requestLogin(response -> {
                // An answer without the user fails the login, as saveLoginInfo needs its userId.
                UserInfo loginResultInfo = JSON.parseObject(response.optString("data"), UserInfo.class);
                if (loginResultInfo == null) {
                    notifyLoginError(callback, new ParseError(new JSONException("no data")));
                    return;
                }
                saveLoginInfo(loginResultInfo);

                // Runs after saveLoginInfo, so the cached and stored info already hold the new
                // user when initialization starts.
                AppInitializer.getInstance().initialize();

                if (callback != null) {
                   ThreadUtils.post(() -> notifyLoginSuccess(callback, loginResultInfo));
                }
            }, error -> {
                notifyLoginError(callback, error);
            });
        } catch (Exception e) {
            // A failure while building the request is reported directly with a fixed message, not
            // posted like the listener results.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure("网络错误");
            }
        }
    }


    /**
     * Called only after login has checked the callback for null.
     */
    private static void notifyLoginSuccess(LoginCallback2 callback, UserInfo info) {
        callback.onSuccess(info);
    }

    private static void notifyLoginError(LoginCallback2 callback, VolleyError error) {
        if (callback != null) {
            ThreadUtils.post(() -> deliverError(callback, error));
        }
    }

    private static void deliverError(LoginCallback2 callback, VolleyError error) {
        // The text may be null, since a VolleyError may carry no message.
        callback.onFailure(error.getMessage());
    }

    /**
     * The wrapping listener forwards each outcome unchanged. The work itself runs through
     * LoginManager.login and WeChatAuthHelper.fetchUserInfo.
     */
    public void loginWeChat(Context context, final LoginListener listener) {
        LoginManager.getInstance().login(context, new LoginListener() {
            @Override
            public void onSuccess(WechatUserInfo info) {
                listener.onSuccess(info);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Forwards each outcome unchanged; the work runs through LoginManager's Alipay login and
     * AlipayAuthHelper.authorize.
     */
    public void loginAlipay(Context context, final AlipayAuthCallback callback) {
        LoginManager.getInstance().login(context, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean result) {
                callback.onAuthSuccess(result);
            }

            @Override
            public void onAuthError(String msg) {
                callback.onAuthError(msg);
            }

            @Override
            public void onAuthCancel() {
                callback.onAuthCancel();
            }
        });
    }

    public void onPushClientId(String clientId) {
        // 无操作
    }

    /**
     * Tells the server, with the user's token, then forgets the user here.
     */
    public void logout() {
        try {
            // Both listeners are empty, so the server's answer is ignored. requestLogoutWeixin
            // builds its params at once, before the local user is cleared below.
            AccountRequest.getInstance().requestLogoutWeixin(response -> { }, error -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local state is cleared whether or not the request could be built or later succeeds.
        loginInfo = null;
        final SharedPrefs sharedPrefs = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext());
        // Without removing the key, getLoginInfo would reload the old user from preferences once
        // the field is null.
        sharedPrefs.remove("login_info_key");
        sharedPrefs.apply();
        clearUserIdentity();
    }

    private void clearUserIdentity() {
        SensorsTracker.logout();
        SceneAdSdk.updateUserIdentify("");
    }

    public void bindPushClientId() {
        try {
            // The client id comes from the private account preferences, not the shared ones used
            // for login info.
            String clientId = SharedPrefs.getAccountPrivatePreferences(ContextHolder.getContext()).getString("push_key_clientid_getui", null);
            if (TextUtils.isEmpty(clientId)) {
                // 尚未获取到个推clientId时延迟重试一次
                ThreadUtils.postDelayedOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The second read is passed on as is, null or empty included.
                        String clientId = SharedPrefs.getAccountPrivatePreferences(ContextHolder.getContext()).getString("push_key_clientid_getui", null);
                        onPushClientId(clientId);
                    }
                }, 2000);
            } else {
                onPushClientId(clientId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivityChannel(String channel) {
        // null is ignored, but an empty string passes this check and is stored, without an
        // analytics event.
        if (channel == null) {
            return;
        }

    	// Compared against the value returned by the account service's getUserId.
    	String activityChannel = AccountManager.getInstance().getAccountService().getUserId();
		// An event is tracked only on a real change. If the stored value is "a" and the channel is
		// "b", one event with value "b" is sent. If the channel is "a" again, none is sent, but
		// the preference is still rewritten.
		if (!TextUtils.isEmpty(channel)
				&& !channel.equals(activityChannel)) {
			try {
				JSONObject reportJSONObject = new JSONObject();
				reportJSONObject.put("update_activity_channel_value", channel);
				SensorsDataAPI.sharedInstance().track("set_activity_channel_to_scenesdk", reportJSONObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        final SharedPrefs sharedPrefs = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext());
        sharedPrefs.putString("activity_channel", channel);
        sharedPrefs.commit();
    }

    /**
     * In-memory copy of the stored login info; null means it is not loaded yet or the user logged
     * out.
     */
    private UserInfo loginInfo;

    public UserInfo getLoginInfo() {
        final SharedPrefs sharedPrefs = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext());
        if (loginInfo == null) {
            // Parsed lazily, then the field is returned without reading preferences. With no
            // stored value the field stays null, and the next call reads again.
            loginInfo = JSON.parseObject(sharedPrefs.getString("login_info_key", null), UserInfo.class);
        }
        return loginInfo;
    }

    private void saveLoginInfo(UserInfo loginResultInfo) {
        loginInfo = loginResultInfo;
        SensorsTracker.setUserId(loginResultInfo.userId);

        final SharedPrefs sharedPrefs = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext());
        // Stored as fastjson text under the same key getLoginInfo parses, so a fresh instance
        // after reset restores this user.
        sharedPrefs.putString("login_info_key", JSON.toJSON(loginResultInfo).toString());
        sharedPrefs.apply();

        // onUserLogin is posted to the main thread, after the info has been stored.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                pushService.onUserLogin();
            }
        });
    }
}
