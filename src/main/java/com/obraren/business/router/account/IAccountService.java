package com.obraren.business.router.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.business.router.account.alipay.AlipayAuthCallback;

import unnamed.LoginCallback2;
import unnamed.LoginListener;
import unnamed.UserInfo;

/**
 * @Description 用户账号的服务
 */
public interface IAccountService extends IProvider {
    /**
     * 登录
     * @param context 自己的上下文实例
     * @param listener 登录的状态回调
     */
    void login(Context context, LoginListener listener);

    /**
     * 主动登出
     */
    void logout();

    /**
     * 获得用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo();

    /**
     * 获取当前用户id
     *
     * @return id
     */
    String getUserId();

    /**
     * 获取当前用户token
     *
     * @return token
     */
    String getToken();

    /**
     * 手动设置内部的token
     * @param token token
     */
    void setToken(String token);

    /**
     * 注册登录成功后的接口回调
     *
     * @param callback 回调
     */
    void registerCallback(LoginCallback2 callback);

    /**
     * 支付宝授权
     */
    void authAlipay(Context context, AlipayAuthCallback callback);
}
