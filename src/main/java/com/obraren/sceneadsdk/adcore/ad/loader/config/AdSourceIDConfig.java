package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.List;

/**
 * The slot ids an ad position loads from, one per ad source.
 */
public class AdSourceIDConfig {

    public final List<String> slotIds;

    public AdSourceIDConfig(List<String> slotIds) {
        this.slotIds = slotIds;
    }

    @Override
    public String toString() {
        // Prints the list, or "null" when there is none.
        return String.valueOf(slotIds);
    }
}
