package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

/**
 * An interactive ad's data, as its server gives it.
 */
public class HdAdDataImpl {
}
