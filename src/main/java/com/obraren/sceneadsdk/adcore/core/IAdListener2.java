package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * What happens to an ad an ad worker loads and shows.
 */
public interface IAdListener2 {
    void onAdLoaded();

    /**
     * AdWorker.load calls this with AdWorker.NO_FILL.
     */
    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    /**
     * AdWorker.show calls only the overload that takes an ErrorInfo.
     */
    void onAdShowFailed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
