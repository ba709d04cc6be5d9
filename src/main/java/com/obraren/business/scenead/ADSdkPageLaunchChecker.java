package com.obraren.business.scenead;

import unnamed.RunInterceptor;

/**
 * Checks the ad SDK's page launches for the app. The app has no screen an ad page must wait for, so none is held
 * back.
 */
public class ADSdkPageLaunchChecker implements RunInterceptor<Runnable> {

    @Override
    public boolean interceptRun(Runnable run) {
        // Returns false for every runnable, null included.
        return false;
    }
}
