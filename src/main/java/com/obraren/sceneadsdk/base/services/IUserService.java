package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * The user's coins.
 */
public interface IUserService {

    /**
     * adPath records where the coin was earned.
     */
    void addJddFirstCoin(SceneAdPath adPath);
}
