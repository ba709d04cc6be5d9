package com.obraren.sceneadsdk.base.common;

/**
 * The base of the ad SDK's pages, which a pending page is kept as.
 */
public class BaseAdPage {
}
