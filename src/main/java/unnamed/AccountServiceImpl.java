/*
 * Implements the account service found through the ARouter path on the class. It sends login,
 * Alipay authorization, token lookup, logout and server login on to the UserManager singleton. The
 * only state kept here is the application context saved by init and a cached activity channel read
 * from the account preferences.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.business.router.account.IAccountService;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;
import com.obraren.business.utils.SharedPrefs;

/**
 * 此类{@link AccountServiceImpl} 用于实现具体的账号服务。
 *
 * 主要的账号服务包括登录用户信息管理、登录、授权登录等服务。
 */
@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceImpl implements IAccountService {

    /**
     * Application context saved by init; getUserId reads preferences through it, so init must run
     * first.
     */
    private Context appContext;
    /**
     * Cached copy of the "activity_channel" preference; null means it has not been read yet.
     */
    private String activityChannel;

    @Override
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void setToken(String activityChannel) {
        // Stores the value as the activity channel through UserManager.setActivityChannel, which
        // persists it; the field cached by getUserId is left as it is.
        UserManager.getInstance().setActivityChannel(activityChannel);
    }

    @Override
    public String getUserId() {
        // Read at most once. A missing preference yields "", which is non-null, so later calls
        // return the cached value without reading again.
        if (this.activityChannel == null) {
            // 缓存渠道信息
            SharedPrefs accountSharedPreferences = SharedPrefs.getAccountSharedPreferences(appContext);
            this.activityChannel = accountSharedPreferences.getString("activity_channel", "");
        }

        return this.activityChannel;
    }

    @Override
    public void login(Context context, LoginListener listener) {
        UserManager.getInstance().loginWeChat(context, listener);
    }

    @Override
    public void authAlipay(Context context, AlipayAuthCallback callback) {
        UserManager.getInstance().loginAlipay(context, callback);
    }

    @Override
    public String getToken() {
        UserInfo loginInfo = UserManager.getInstance().getLoginInfo();
        // Returns null both when no user is stored and when the stored info has no access token.
        if (loginInfo != null && loginInfo.accessToken != null) {
            return loginInfo.accessToken;
        }
        return null;
    }

    @Override
    public void logout() {
        UserManager.getInstance().logout();
    }

    @Override
    public void registerCallback(LoginCallback2 callback) {
        // Starts the server login request at once; the callback hears its success or failure.
        UserManager.getInstance().login(callback);
    }

    @Override
    public UserInfo getUserInfo() {
        return UserManager.getInstance().getLoginInfo();
    }
}
