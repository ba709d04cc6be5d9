package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/**
 * The ad SDK's settings as this build has them: no city is configured, and since no ad is served here none has
 * been shown or clicked.
 */
public class SdkConfigService implements ISdkConfigService {

    @Override
    public String getCity() {
        // Empty, never null, so callers can put it into reports without a null check.
        return "";
    }

    @Override
    public int getAdShowTimes(Context context) {
        return 0;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
