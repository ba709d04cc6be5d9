/*
 * Receives the end of an Alipay authorization: success with an AlipayAuthBean, an error message,
 * or a cancellation.
 */
package com.obraren.business.router.account.alipay;

public interface AlipayAuthCallback {
    /**
     * 授权成功
     */
    void onAuthSuccess(AlipayAuthBean bean);

    /**
     * 授权失败
     */
    void onAuthError(String errMsg);

    /**
     * 授权取消
     */
    void onAuthCancel();
}
