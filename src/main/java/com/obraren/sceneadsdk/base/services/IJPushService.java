package com.obraren.sceneadsdk.base.services;

/**
 * The push module: the screen a push message opens.
 */
public interface IJPushService {

    /**
     * Returns a class, not an instance; callers build the Intent themselves.
     */
    Class<?> getDetailActivity();
}
