package unnamed;

import android.content.Context;

/**
 * WeChat authorization contract; results arrive through LoginListener.
 */
public interface WeChatAuthProvider {
    /**
     * 微信授权
     * @param context   UI界面context
     * @param listener  授权成功后对应的回调
     */
    void login(Context context, LoginListener listener);

    /**
     * 微信取消授权
     * @param context   UI界面context
     * @param listener  授权取消成功后对应的回调
     */
    void logout(Context context, LoginListener listener);
}
