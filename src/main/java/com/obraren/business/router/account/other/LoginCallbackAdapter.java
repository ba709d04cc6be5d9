package com.obraren.business.router.account.other;

public class LoginCallbackAdapter implements com.obraren.business.router.account.other.LoginCallback {
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginStarted(LOGIN_STYLE style) {

    }

    @Override
    public void onLoginFailed() {

    }
}
