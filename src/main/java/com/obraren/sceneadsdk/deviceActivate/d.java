package com.obraren.sceneadsdk.deviceActivate;

/**
 * Whether the ad SDK has activated this device with its server. That server is not reached in this build, so the
 * device stays unactivated.
 */
public class d {

    private static final d INSTANCE = new d();

    private boolean activated;

    public static d a() {
        return INSTANCE;
    }

    public boolean c() {
        return activated;
    }
}
