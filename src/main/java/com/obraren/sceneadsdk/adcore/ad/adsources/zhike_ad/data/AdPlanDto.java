package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;

import java.io.Serializable;

/**
 * A direct ad's plan: the app it offers.
 */
public class AdPlanDto implements Serializable {
    /**
     * CommonAdDownloadInfo is Serializable too, so the whole plan serializes with it.
     */
    private CommonAdDownloadInfo commonAdDownloadInfo;

    public CommonAdDownloadInfo getCommonAdDownloadInfo() { return commonAdDownloadInfo; }
    public void setCommonAdDownloadInfo(CommonAdDownloadInfo info) { this.commonAdDownloadInfo = info; }
}
