package com.obraren.business.router.push;

/**
 * The push service the account code tells about sign-ins.
 */
public interface IPushService {

    /**
     * Takes no arguments, so the push side learns only that a sign-in happened.
     */
    void onUserLogin();
}
