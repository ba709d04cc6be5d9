package com.obraren.business.router.account;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * Posted when the sign-in state changes; what tells how.
 */
public class LoginEvent extends BaseEvent<Object> {

    /**
     * Listeners tell the change apart by what. No payload is set here.
     */
    public LoginEvent(int what) {
        super(what);
    }
}
