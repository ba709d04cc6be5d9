package com.obraren.sceneadsdk.adcore.core;

import org.json.JSONObject;

/**
 * Gives the ad SDK the device's common parameters when it asks.
 */
public interface DeviceInfoProvider {
    /**
     * SceneAdParams.Builder does not keep the provider it is given.
     */
    JSONObject getDeviceInfo();
}
