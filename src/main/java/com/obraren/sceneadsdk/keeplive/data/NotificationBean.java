package com.obraren.sceneadsdk.keeplive.data;

/**
 * The resident notification the server configures.
 */
public class NotificationBean {
    /**
     * Plain public fields with no defaults; each stays null until it is assigned.
     */
    public String title;
    public String content;
}
