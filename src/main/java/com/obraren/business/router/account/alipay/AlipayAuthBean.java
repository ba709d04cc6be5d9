/*
 * Holds the Alipay user id and open id returned by an authorization.
 */
package com.obraren.business.router.account.alipay;

/**
 * 支付宝授权结果
 */
public class AlipayAuthBean {
    /**
     * 支付宝id
     */
    public String aliUserId;
    /**
     * 支付宝openId
     */
    public String aliOpenId;

    /**
     * Takes the open id first, the reverse of the field order.
     */
    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
