package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

/**
 * A direct ad whose app may be downloaded ahead.
 */
public class ZhikeAdItem {
    private int type;
    private String adId;
    private int code;
    private String packageName;
    private String downloadUrl;

    /**
     * Every field is set once here, and there are no setters.
     */
    public ZhikeAdItem(int type, String adId, int code, String packageName, String downloadUrl) {
        this.type = type;
        this.adId = adId;
        this.code = code;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    public int getType() { return type; }
    public String getAdId() { return adId; }
    public int getCode() { return code; }
    public String getPackageName() { return packageName; }
    public String getDownloadUrl() { return downloadUrl; }
}
