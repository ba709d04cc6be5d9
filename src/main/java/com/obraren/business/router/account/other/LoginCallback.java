package com.obraren.business.router.account.other;

/**
 * @Description 用户登陆成功的回调接口
 */
public interface LoginCallback {
    /**
     * 不同的登录方式
     */
    enum LOGIN_STYLE {
        WEIXIN, TAOBAO, PHONE
    }

    /**
     * 登陆成功的时候回调当前方法
     */
    void onLoginSuccess();

    /**
     * 当开始登录的时候调用
     * @param style 登录的方式
     */
    void onLoginStarted(LOGIN_STYLE style);

    /**
     * 当登录失败的时候调用
     */
    void onLoginFailed();
}
