/*
 * Wraps the UMShareAPI social SDK for WeChat. fetchUserInfo authorizes and turns the returned map
 * into a WechatUserInfo, and removeAuthorization deletes the stored authorization. Both report
 * through a LoginListener as onSuccess, onFailure or onCancel. Both skip a null listener and
 * ignore onStart.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    public static void fetchUserInfo(Activity activity, final LoginListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    WechatUserInfo wechatUserInfo = new WechatUserInfo();
                    // Each field copies one key of the SDK map; a missing key leaves its field
                    // null.
                    wechatUserInfo.openid = data.get("openid");
                    wechatUserInfo.uid = data.get("uid");
                    wechatUserInfo.accessToken = data.get("accessToken");
                    wechatUserInfo.refreshToken = data.get("refreshToken");
                    wechatUserInfo.expiration = data.get("expiration");
                    wechatUserInfo.name = data.get("name");
                    wechatUserInfo.gender = data.get("gender");
                    // The SDK key is the lowercase "iconurl", unlike the field name.
                    wechatUserInfo.iconUrl = data.get("iconurl");
                    wechatUserInfo.city = data.get("city");
                    wechatUserInfo.province = data.get("province");
                    wechatUserInfo.country = data.get("country");
                    listener.onSuccess(wechatUserInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    // The message carries the action value and the throwable's message; for
                    // example, action 2 with no throwable gives "授权失败:2:".
                    listener.onFailure("授权失败:" + action + ":" + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static void removeAuthorization(Activity activity, final LoginListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    // Success carries no user info, so listeners must accept null here.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    // Deletion errors give only a fixed message, without the action or throwable.
                    listener.onFailure("授权失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
