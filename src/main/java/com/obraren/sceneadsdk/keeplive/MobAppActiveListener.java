package com.obraren.sceneadsdk.keeplive;

import com.mob.a;

/**
 * Whether MobTech woke the app.
 */
public class MobAppActiveListener {

    public static boolean isActiveByMob() {
        return a.b();
    }
}
