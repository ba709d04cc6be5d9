package com.obraren.sceneadsdk.adcore.core;

/**
 * The ad SDK's entry point: what the app hands it and reads back.
 */
public class SceneAdSdk {

    private static MdidInfo mdidInfo;
    private static String userIdentify;

    /**
     * @return the advertising ids, or null until the SDK has them
     */
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static void updateUserIdentify(String identify) {
        userIdentify = identify;
    }
}
