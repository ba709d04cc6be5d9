package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/**
 * The ad SDK's settings and counters that its reports carry.
 */
public interface ISdkConfigService {

    String getCity();

    /**
     * SdkConfigService answers 0 for both counts.
     */
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
