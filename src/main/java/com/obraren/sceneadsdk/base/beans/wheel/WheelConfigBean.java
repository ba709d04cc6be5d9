package com.obraren.sceneadsdk.base.beans.wheel;

import java.io.Serializable;

/**
 * The lucky wheel's settings a route opens it with.
 */
public class WheelConfigBean implements Serializable {
}
