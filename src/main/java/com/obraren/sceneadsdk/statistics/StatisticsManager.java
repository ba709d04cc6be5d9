package com.obraren.sceneadsdk.statistics;

/**
 * The channel tag the ad SDK's reports carry.
 */
public class StatisticsManager {

    /**
     * Null until it is set, and reports then go out without a channel_tac property.
     */
    private static String channelTac;

    public static void setChannelTac(String tac) {
        channelTac = tac;
    }

    static String getChannelTac() {
        return channelTac;
    }
}
