package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;

import unnamed.WakeupManager;

/**
 * Hands out the ad SDK's functions.
 */
public class FunctionProvider {

    private static final FunctionProvider INSTANCE = new FunctionProvider();

    private FunctionWakeup wakeup;

    public static FunctionProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Made on the first call and then shared. It is synchronized so concurrent callers get the
     * same instance.
     */
    public synchronized FunctionWakeup getWakeup() {
        if (wakeup == null) {
            wakeup = new WakeupManager();
        }
        return wakeup;
    }
}
