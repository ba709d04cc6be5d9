package com.obraren.sceneadsdk.adcore.core;

/**
 * The device's advertising ids (OAID, and the id from the device-fingerprint service).
 */
public class MdidInfo {

    private final String oaid;
    private final String cdid;

    /**
     * Either id may be null. SceneAdSdk.getMdidInfo returns null while no instance is set.
     */
    public MdidInfo(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
