package com.obraren.base.utils;

import android.content.res.Resources;

public class f {

    /** @return the screen width in pixels: a view moved this far sideways is off screen */
    public static float d() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
