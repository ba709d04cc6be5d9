/*
 * Implements every LoginCallback method as a no-op, so subclasses override only the events they
 * need.
 */
package com.obraren.business.router.account.other;

public class LoginCallbackAdapter implements LoginCallback {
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
