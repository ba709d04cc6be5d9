package com.obraren.sceneadsdk.deviceActivate;

/**
 * Whether the ad SDK has activated this device with its server. That server is not reached in this build, so the
 * device stays unactivated.
 */
public class DeviceActivateManager {

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    /**
     * Nothing here sets this field, so isActivated always returns false.
     */
    private boolean activated;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public boolean isActivated() {
        return activated;
    }
}
