// Stand-in for Umeng's share SDK (not served; WeChat sign-in cannot run here). Every authorization answers
// "cancelled", unless a test has set the answer with setAuthAnswer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> authAnswer;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: the user data the next authorizations complete with; null makes them cancel again. */
    public static void setAuthAnswer(Map<String, String> data) {
        authAnswer = data;
    }

    /**
     * This calls back at once, before the call returns, while Umeng's calls back later, after the
     * platform app replies.
     */
    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        if (authAnswer != null) {
            listener.onComplete(platform, action, authAnswer);
        } else {
            listener.onCancel(platform, action);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** WeChat's callback screen hands over its intent; the result was already answered above. */
    public void onWXIntent(android.content.Intent intent) {
    }

    /** A screen hands over the results of the share screens it opened; none are opened here. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** A screen that used the share SDK is going. */
    public void release() {
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, listener);
    }
}
