/*
 * Declares the main module's service, provided through ARouter. It covers a no-network dialog;
 * creating, refreshing and tab-switching the main view; and network calls for config, Alipay
 * binding, arbitrary URL paths and a WechatUserInfo-based request. Network results arrive through
 * Volley's listener pair: a JSONObject on success, or an error to the ErrorListener.
 */
package com.obraren.business.router.main;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;
import com.obraren.business.router.account.alipay.AlipayAuthBean;

import org.json.JSONObject;

import unnamed.AppInfoCallback;
import unnamed.NoNetworkCallback;
import unnamed.WechatUserInfo;

/**
 * The network methods declare throws Exception, so callers must catch or propagate that checked
 * exception as well as handle ErrorListener callbacks.
 */
public interface IMainService extends IProvider {
    /**
     * 提示用户开启网络
     */
    void showDialog(Context context, NoNetworkCallback callback);

    /**
     * 设置监听
     */
    void setListener(AppInfoCallback listener);

    /**
     * 生成View
     */
    View createMainView(Context context);

    /**
     * 刷新页面
     */
    void refresh();

    /**
     * 切换tab
     */
    void selectTab(int index);

    /**
     * 获取配置信息
     */
    void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    /**
     * 绑定支付宝
     */
    void bindAlipay(AlipayAuthBean aliPayAuthResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    /**
     * 通用接口去请求数据
     *
     * @param urlPath 接口路径
     */
    void requestData(String urlPath, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    /**
     * 添加回调
     */
    void setCallback(WechatUserInfo callback);

    /**
     * 请求数据
     */
    void requestWithCallback(WechatUserInfo callback, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception;

    /**
     * 清除回调
     */
    void clear();
}
