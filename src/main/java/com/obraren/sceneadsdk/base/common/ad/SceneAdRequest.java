package com.obraren.sceneadsdk.base.common.ad;

/**
 * A request for an ad at one of the app's ad positions.
 */
public class SceneAdRequest {

    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    /** @return the ad source the request was filled from; none, as no ad is served here */
    public int getAdSource() {
        return 0;
    }

    /**
     * The tag is the product id given at construction. A null id comes back as null, since nothing
     * checks it.
     */
    public String getRequestTag() {
        return adProductId;
    }

    /** @return where the request came from: the app */
    public String getRequestSource() {
        return "app";
    }
}
