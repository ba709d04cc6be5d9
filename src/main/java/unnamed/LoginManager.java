/*
 * Performs the WeChat and Alipay authorizations behind the provider interfaces, as a lazily
 * created singleton. Each login first resolves an Activity from the given context, falling back to
 * the tracked top activity. It returns without any callback when the context is null or no
 * Activity is found. After an install check, WeChat work goes to WeChatAuthHelper and Alipay work
 * to AlipayAuthHelper. loginWithCallback adapts the WeChat login to LoginCallback's started,
 * success and failed events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;
import com.obraren.business.router.account.other.LoginCallback;
import com.obraren.business.utils.ContextHolder;

/**
 * 此类{@link LoginManager}用于具体登录实现。
 *
 * 主要包括微信授权、支付宝授权登录具体实现。
 */
public class LoginManager implements AlipayAuthProvider, LoginProvider, WeChatAuthProvider {

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        // The holder class is loaded only on first use, so the instance is built lazily and, by
        // the JVM's class initialization rules, only once.
        return LoginManager.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    @Override
    public void login(Context context, LoginListener listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // Used when the context is not backed by an Activity, such as an application context.
            activity = com.obraren.business.utils.ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // The listener is called here without a null check, so callers must pass one.
        if (!ContextHolder.isWeixinInstalled(activity)) {
            listener.onFailure("未安装微信");
            return;
        }

        WeChatAuthHelper.fetchUserInfo(activity, listener);
    }

    @Override
    public void logout(Context context, LoginListener listener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = com.obraren.business.utils.ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike login, logout skips the install check and goes straight to removing the WeChat
        // authorization.
        WeChatAuthHelper.removeAuthorization(activity, listener);
    }

    @Override
    public void login(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = com.obraren.business.utils.ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // The Alipay install check takes no context, unlike the WeChat one; callback is also
        // called here without a null check.
        if (!ContextHolder.isAlipayInstalled()) {
            callback.onAuthError("未安装支付宝");
            return;
        }

        AlipayAuthHelper.authorize(activity, callback);
    }

    @Override
    public void logout(Context context, AlipayAuthCallback callback) {

    }

    @Override
    public void loginWithCallback(final String source, Context context, final LoginCallback loginCallback) {
        // Without WeChat installed nothing happens: loginCallback gets no started, success or
        // failed event.
        if (ContextHolder.isWeixinInstalled(context)) {
            if (loginCallback != null) {
                // onLoginStarted fires before the authorization begins, even though login may
                // still return silently if no Activity is found, leaving no later event.
                loginCallback.onLoginStarted(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            // The adapter's own handlers run first through super. After that, success maps to
            // onLoginSuccess, while failure and cancel both map to onLoginFailed, dropping the
            // user info and message.
            login(context, new LoginCallbackAdapter() {
                @Override
                public void onSuccess(WechatUserInfo userInfo) {
                    super.onSuccess(userInfo);
                    if (loginCallback != null) {
                        loginCallback.onLoginSuccess();
                    }
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }
            });
        }
    }
}
