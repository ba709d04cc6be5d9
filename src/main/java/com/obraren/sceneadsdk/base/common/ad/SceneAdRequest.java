package com.obraren.sceneadsdk.base.common.ad;

/**
 * A request for an ad at one of the app's ad positions.
 */
public class SceneAdRequest {

    public SceneAdRequest(String adProductId) {
    }
}
