package com.obraren.sceneadsdk.adcore.core;

/**
 * The ad SDK's ad worker.
 */
public class a {
}
