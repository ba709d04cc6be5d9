package com.obraren.business.utils;

import unnamed.AppConfig;

/**
 * What the current launch runs with. Debug builds may pick the protocol version at launch; until one is picked it is
 * the app's own.
 */
public class LaunchManager {

    private static final LaunchManager INSTANCE = new LaunchManager();

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public int getProtocolVersion() {
        return SharedPreferenceHelper.getInstance().getInt("protocol_version", AppConfig.appVersionCode);
    }
}
