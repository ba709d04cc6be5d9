package unnamed;

import android.content.Context;

import com.obraren.business.router.account.alipay.AlipayAuthCallback;

/**
 * Alipay authorization contract; results arrive through AlipayAuthCallback.
 */
public interface AlipayAuthProvider {
    /**
     * 支付宝授权
     * @param context       UI界面context
     * @param callback      授权成功后对应的回调
     */
    void login(Context context, AlipayAuthCallback callback);

    /**
     * 支付宝注销，支付宝目前没有注销实现。
     */
    void logout(Context context, AlipayAuthCallback callback);
}
