/*
 * Runs Alipay authorization in two steps: it fetches an encoded sign from the server, then hands
 * the decoded auth string to the Alipay SDK's AuthTask and maps its result to the callback.
 * authorize starts the request. The request's success path goes to handleAuthResult, while its
 * error and any thrown exception go to notifyFailure. Each branch of handleAuthResult ends in
 * onAuthSuccess, onAuthCancel or onAuthError, and every notify method skips a null callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.obraren.base.utils.ByteCodec;
import com.obraren.business.router.account.alipay.AlipayAuthBean;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.support.commonsdk.aliapi.AuthResult;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String TAG = "jq";

    // 支付宝请求返回通过
    private static final String RESULT_SUCCESS = "9000";
    // 支付宝请求返回取消
    private static final String RESULT_CANCELED = "6001";
    // 支付宝请求返回网络异常
    private static final String RESULT_NETWORK_ERROR = "6002";
    private static final String RESULT_FAILED = "4000";
    // 支付宝授权返回成功
    private static final String RESULT_CODE_OK = "200";
    // 支付宝授权返回账号冻结
    private static final String RESULT_ACCOUNT_FROZEN = "1005";
    private static final String RESULT_CODE_PENDING = "202";

    /**
     * The sign request is queued and this returns at once; the callback fires later from the
     * response or error listener. An exception thrown while building the request is reported as a
     * network error instead.
     */
    public static void authorize(final Activity activity, final AlipayAuthCallback callback) {
        try {
            AccountManager.getInstance().getWithdrawService().requestAlipaySign( response -> {
                handleAuthResult(callback, activity, response);
            }, error -> {
                notifyError(callback, error);
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(callback, "网络错误");
        }
    }

    /**
     * 处理获取支付宝签名信息后续逻辑
     */
    private static void handleAuthResult(final AlipayAuthCallback listener, final Activity activity, final JSONObject response) {
        // A response without a "data" object, or with an empty "sign", fails before the SDK is
        // called.
        JSONObject jsonObject = response.optJSONObject("data");
        LogUtils.debug(TAG, "response=" + response.toString());
        if (jsonObject == null) {
            notifyFailure(listener, "授权失败,系统异常");
            return;
        }
        final String authSign = jsonObject.optString("sign");
        final String alipayOpenId = jsonObject.optString("userid");
        LogUtils.debug(TAG, "sign=" + authSign);
        if (TextUtils.isEmpty(authSign)) {
            notifyFailure(listener, "授权失败,系统异常");
            return;
        }
        // The sign is Base64 text. Its decoded bytes go through ByteCodec.decode before being read
        // as UTF-8, and that string is the auth info passed to authV2.
        byte[] decode = Base64.decode(authSign, Base64.DEFAULT);
        byte[] bytes = ByteCodec.decode(decode);
        String authInfo = new String(bytes, StandardCharsets.UTF_8);
        LogUtils.debug(TAG, "authInfo=" + authInfo);
        // 构造AuthTask 对象
        AuthTask authTask = new AuthTask(activity);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(authInfo, true);
        // authV2 hands back its result map as its return value, so this method waits on its
        // calling thread for the whole authorization. AuthResult wraps that map and supplies the
        // status, result code, open id and user id checked below.
        AuthResult authResult = new AuthResult(result, true);

        String resultStatus = authResult.getResultStatus();
        LogUtils.debug(TAG, "alipayOpenId=" + authResult.getAlipayOpenId() + ",alipayUserId=" + authResult.getUserId());

        // Branch order matters: the frozen-account code is checked only after the status turns out
        // to be neither success, cancel nor network error. For example, status "9000" with code
        // "1005" skips the first branch and ends as 账户已冻结, while status "6001" counts as a cancel
        // whatever the code.
        if (TextUtils.equals(resultStatus, RESULT_SUCCESS) && TextUtils.equals(authResult.getResultCode(), RESULT_CODE_OK)) {
            // 授权跳转成功
            if (TextUtils.isEmpty(authResult.getAlipayOpenId()) || TextUtils.isEmpty(authResult.getUserId())) {
                LogUtils.debug(TAG, "alipayOpenId或alipayUserId为空");
                // Status and code both reported success, yet an id is missing, so this is still
                // reported as an error.
                notifyFailure(listener, "授权失败，支付宝系统异常");
            } else {
                AlipayAuthBean authBean = new AlipayAuthBean(authResult.getAlipayOpenId(), authResult.getUserId());
                notifySuccess(listener, authBean);
            }
        } else if (TextUtils.equals(resultStatus, RESULT_CANCELED)) {
            // 取消授权
            notifyCancel(listener);
        } else if (TextUtils.equals(resultStatus, RESULT_NETWORK_ERROR)) {
            // 网络连接出错
            notifyFailure(listener, "授权失败，网络连接出错");
        } else if (TextUtils.equals(authResult.getResultCode(), RESULT_ACCOUNT_FROZEN)) {
            // 账户被冻结
            notifyFailure(listener, "授权失败，账户已冻结");
        } else {
            // Any other status, or a null status, lands here with a generic message.
            notifyFailure(listener, "授权失败,支付宝系统异常");
        }
    }

    private static void notifyError(AlipayAuthCallback listener, VolleyError error) {
        // VolleyError.getMessage() may be null, and that null is passed on as the error text.
        notifyFailure(listener, error.getMessage());
    }

    private static void notifySuccess(AlipayAuthCallback listener, AlipayAuthBean info) {
        if (listener != null) {
            listener.onAuthSuccess(info);
        }
    }

    private static void notifyCancel(AlipayAuthCallback listener) {
        if (listener != null) {
            listener.onAuthCancel();
        }
    }

    /**
     * Every notifier ignores a null callback, so authorize works without one.
     */
    private static void notifyFailure(AlipayAuthCallback listener, String msg) {
        if (listener != null) {
            listener.onAuthError(msg);
        }
    }
}
