package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

/**
 * The material of a direct ad: what its view shows.
 */
public class MaterialDto {
}
