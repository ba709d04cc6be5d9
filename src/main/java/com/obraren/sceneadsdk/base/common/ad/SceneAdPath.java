package com.obraren.sceneadsdk.base.common.ad;

import java.io.Serializable;

/**
 * Where in the app an ad or page was opened from: the scene and page, or the position and channel.
 */
public class SceneAdPath implements Serializable {

    /**
     * Shares storage with the position, so setPosition overwrites whatever scene was set, and the
     * reverse.
     */
    private String sceneId;
    /**
     * Likewise shared with the channel: the last call of setPageId or setChannel wins.
     */
    private String pageId;

    public SceneAdPath() {
    }

    public SceneAdPath(String sceneId, String pageId) {
        this.sceneId = sceneId;
        this.pageId = pageId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /** The position is kept as the scene. */
    public void setPosition(String position) {
        this.sceneId = position;
    }

    /** The channel is kept as the page. */
    public void setChannel(String channel) {
        this.pageId = channel;
    }
}
