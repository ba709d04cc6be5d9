package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

/**
 * A download's state by its URL.
 */
public class DownloadUtils {

    /**
     * True once the final file exists, whatever the download's state.
     */
    public static boolean isDownloaded(String url) {
        return ZhikeDownloader.isDownloaded(url);
    }

    /**
     * A pending download counts as not downloading.
     */
    public static boolean isDownloading(String url) {
        return ZhikeDownloader.getState(url) == ZhikeDownloader.STATE_RUNNING;
    }
}
