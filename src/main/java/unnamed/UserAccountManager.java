package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoEvent;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetCallbackUtils;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.vipgift.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserAccountManager {
    private static UserAccountManager instance;
    private Context appContext;
    private volatile UserInfoBean userInfo;
    private RequestSender requester;

    private UserAccountManager(Context context) {
        appContext = context.getApplicationContext();
        requester = new RequestSender(appContext);
    }

    public static UserAccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserAccountManager.class) {
                if (instance == null) {
                    instance = new UserAccountManager(context);
                }
            }
        }
        return instance;
    }

    public UserInfoBean getUserInfo() {
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    private void setUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            synchronized (CoinBean.class) {
                this.userInfo = userInfo;
            }
        }
    }

    public void fetchUserInfo() {
        EventBus.getDefault().post(new UserInfoEvent(1));
        requester.requestData(response -> UserAccountManager.this.handleUserInfo(response),
                error -> onUserInfoError(error));
    }

    private void handleUserInfo(JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(2, userInfoBean));
    }

    private static void onUserInfoError(VolleyError error) {
        EventBus.getDefault().post(new UserInfoEvent(3));
    }

    public void requestUserInfo(final NetCallback<UserInfoBean> callback) {
        requester.requestData(response -> UserAccountManager.this.handleUserInfoResult(callback, response),
                error -> handleUserInfoError(callback, error));
    }

    private void handleUserInfoResult(NetCallback callback, JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(userInfoBean);
        NetCallbackUtils.notifySuccess(callback, userInfoBean);
    }

    private static void handleUserInfoError(NetCallback callback, VolleyError error) {
        NetCallbackUtils.notifyFail(callback, error.getMessage());
    }

    public void loadUserInfo(final NetCallback<UserInfoBean> callback) {
        JSONObject object = new JSONObject();
        NetRequest.requestBuilder(appContext).method(Request.Method.GET).json(object)
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                .success(response -> deliverUserInfo(callback, response))
                .fail(error -> deliverUserInfoError(callback, error))
                .build().request();
    }

    private static void deliverUserInfo(NetCallback callback, JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        NetCallbackUtils.notifySuccess(callback, userInfoBean);
    }

    private static void deliverUserInfoError(NetCallback callback, VolleyError error) {
        NetCallbackUtils.notifyFail(callback, error.getMessage());
    }

    public void requestCoinAction(int actionType, int coins, String actionDesc,
            UserInfoCallback callback) {
        EventBus.getDefault().post(new UserInfoEvent(11));
        requester.submitData(actionType, coins, actionDesc, response -> handleCoinResponse(callback, response),
                error -> handleCoinError(callback, error));
    }

    private void handleCoinResponse(UserInfoCallback callback, JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(12, userInfoBean));
        if (callback != null) {
            ThreadUtils.post(() -> notifyCoinSuccess(callback, userInfoBean));
        }
    }

    private static void notifyCoinSuccess(UserInfoCallback callback, UserInfoBean userInfoBean) {
        callback.onSuccess(userInfoBean);
    }

    private static void handleCoinError(UserInfoCallback callback, VolleyError error) {
        EventBus.getDefault().post(new UserInfoEvent(13, error.getMessage()));
        if (callback != null) {
            ThreadUtils.post(() -> notifyCoinError(callback, error));
        }
    }

    private static void notifyCoinError(UserInfoCallback callback, VolleyError error) {
        callback.onError(error.getMessage());
    }

    public void requestCoinReward(int coins, int completeReward, String description) {
        EventBus.getDefault().post(new UserInfoEvent(21));
        requester.submitRecord(coins, completeReward, description, response -> UserAccountManager.this.handleRewardResponse(response),
                error -> handleRewardError(error));
    }

    private void handleRewardResponse(JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(22, userInfoBean));
    }

    private static void handleRewardError(VolleyError error) {
        EventBus.getDefault().post(new UserInfoEvent(23));
    }

    public void requestAdReward(SceneAdPath adPath) {
        EventBus.getDefault().post(new UserInfoEvent(11));
        requester.submitData(10036, 0,
                StringDecoder.decode(""),
                response -> UserAccountManager.this.handleAdRewardResponse(adPath, response),
                error -> handleAdRewardError(error));
    }

    private void handleAdRewardResponse(SceneAdPath adPath, JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserInfoEvent(12, userInfoBean));
        if (userInfoBean != null && userInfoBean.getAwardCoin() > 0) {
            ISupportService service = ServiceManager.getService(ISupportService.class);
            service.openJddDialog(appContext, userInfoBean.getAwardCoin(),
                    userInfoBean.getAwarDtime(), adPath);
        }
    }

    private static void handleAdRewardError(VolleyError error) {
        EventBus.getDefault().post(new UserInfoEvent(13));
    }
}
