package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.beans.wx.WxLoginResult;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.utils.PrefsUtils;
import com.obraren.sceneadsdk.base.utils.ServerTimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;
import com.obraren.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 微信登录管理类
 *
 */
public class WxLoginManager {

    private final WxApiClient api;
    private WxUserLoginResult userLoginResult;
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    private boolean bindWeixin;
    private boolean bindAli;
    private long ctime;
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_CTIME = StringDecoder.decode("");

    public WxLoginManager(Context context) {
        this.api = new WxApiClient(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        ctime = PrefsUtils.get(PREFS_NAME).decodeLong(KEY_CTIME);
    }

    /**
     * 获取用户登录数据，如果之前已获取则取缓存数据，否则通过请求获取
     */
    public void loadUserLogin(Response.Listener<WxUserLoginResult> success, Response.ErrorListener error) {
        WxUserLoginResult result = this.userLoginResult;
        if (result != null) {
            if (success != null) {
                success.onResponse(result);
            }
            return;
        }
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            this.successListeners.add(success);
            this.errorListeners.add(error);
            this.api.login(response -> handleLoginResponse(response), e -> handleLoginError(e));
        } else {
            this.successListeners.add(success);
            this.errorListeners.add(error);
            LogUtils.logi(null, StringDecoder.decode(""));
        }
    }

    private void handleLoginResponse(JSONObject response) {
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (userLoginResult != null) {
            DeviceActivateManager.getInstance().setActivated(true);
            bindWeixin = userLoginResult.isBindWeixinFlag();
            bindAli = userLoginResult.isBindAliFlag();

            ServerTimeUtils.updateCurrentTime(userLoginResult.getCurrentTimeStamp());
            saveCtime(userLoginResult.getCtime());
        }
        for (Response.Listener<WxUserLoginResult> successListener : successListeners) {
            if (successListener != null) {
                successListener.onResponse(userLoginResult);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    private void handleLoginError(VolleyError e) {
        DeviceActivateManager.getInstance().setActivated(false);
        for (Response.ErrorListener errorListener : errorListeners) {
            if (errorListener != null) {
                errorListener.onErrorResponse(e);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    public void postUserRequest(String value, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        WxUserLoginResult result = this.userLoginResult;
        if (result == null) {
            VolleyError volleyError = new VolleyError(StringDecoder.decode(""));
            error.onErrorResponse(volleyError);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), value);
        this.api.postUserParams(params, success, error);
    }

    public void fetchUserInfo(Response.Listener<WxUserLoginResult> success, Response.ErrorListener error) {
        this.api.queryUserInfo(response -> notifyUserInfo(success, response), e -> handleUserInfoError(success, error, e));
    }

    private static void notifyUserInfo(Response.Listener listener, JSONObject response) {
        if (listener != null) {
            WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            listener.onResponse(result);
        }
    }

    private static void handleUserInfoError(Response.Listener listener, Response.ErrorListener errorListener, VolleyError e) {
        if (errorListener != null) {
            LogUtils.logw(null, StringDecoder.decode("") + e.getMessage());
            errorListener.onErrorResponse(e);
        }
    }

    public void loginWithWx(WxLoginResult result, Response.Listener<WxUserLoginResult> success, Response.ErrorListener error) {
        if (result == null) {
            if (error != null) {
                error.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String avatarUrl = userInfo != null ? userInfo.getIconUrl() : "";
        this.api.bindWeixin(avatarUrl, nickName, result.getOpenId(), result.getUnionId(), response -> handleWxLoginSuccess(success, response), e -> handleWxLoginError(error, e));
    }

    private void handleWxLoginSuccess(Response.Listener listener, JSONObject response) {
        LogUtils.logi(null, StringDecoder.decode("") + response);
        this.userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(userLoginResult);
        }
    }

    private static void handleWxLoginError(Response.ErrorListener listener, VolleyError e) {
        LogUtils.loge(null, StringDecoder.decode("") + e.getMessage());
        if (listener != null) {
            listener.onErrorResponse(e);
        }
    }

    public void postUserUpdate(String value, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        if (userLoginResult == null) {
            VolleyError volleyError = new VolleyError(StringDecoder.decode(""));
            error.onErrorResponse(volleyError);
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(""), value);
        this.api.postUserParams(hashMap, success, error);
    }

    public void bindWeixin(String avatarUrl, String nickName, String openId, String unionId) {
        if (bindWeixin) {
            LogUtils.logi(null, StringDecoder.decode(""));
            return;
        }
        this.api.bindWeixin(avatarUrl, nickName, openId, unionId, response -> handleBindSuccess(response), e -> handleBindError(e));
    }

    private void handleBindSuccess(JSONObject response) {
        LogUtils.logi(null, StringDecoder.decode("") + response);
        this.userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
    }

    private static void handleBindError(VolleyError e) {
        LogUtils.loge(null, StringDecoder.decode("") + e.getMessage());
    }

    public boolean isBindWeixin() {
        return bindWeixin;
    }

    public boolean isBindAli() {
        return bindAli;
    }

    public WxUserLoginResult getUserLoginResult() {
        return userLoginResult;
    }

    public long getCtime() {
        return ctime;
    }

    private void saveCtime(long ctime) {
        if (ctime == 0) return;
        this.ctime = ctime;
        PrefsUtils.get(PREFS_NAME).encode(KEY_CTIME, this.ctime);
    }

}
