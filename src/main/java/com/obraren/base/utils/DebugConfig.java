package com.obraren.base.utils;

import android.app.Activity;

import unnamed.StatusBarHelper;

public class DebugConfig {

    /** Makes the status bar translucent when asked. */
    public static void initStatusBar(Activity activity, boolean translucent) {
        // A null activity or a false flag does nothing. Nothing here undoes the translucency.
        if (activity != null && translucent) {
            StatusBarHelper.setTranslucentStatusBar(activity);
        }
    }
}
