package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

/**
 * Where an ad worker would show its ad; no ad is shown in this build.
 */
public class AdWorkerParams {

    /**
     * The container is not kept, and nothing is added to it.
     */
    public void setBannerContainer(ViewGroup bannerContainer) {
    }
}
