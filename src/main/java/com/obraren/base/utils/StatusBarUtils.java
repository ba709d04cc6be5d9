package com.obraren.base.utils;

import android.app.Activity;

import unnamed.StatusBarHelper;

public class StatusBarUtils {

    /**
     * @param whiteIcons true for light icons (over a dark or full-screen page), false for dark icons
     */
    public static void setStatusBarMode(Activity activity, boolean whiteIcons) {
        // true picks the dark-bar style and false the light-bar style.
        if (whiteIcons) {
            StatusBarHelper.setDarkStatusBar(activity);
        } else {
            StatusBarHelper.setLightStatusBar(activity);
        }
    }
}
