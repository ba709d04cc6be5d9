package com.obraren.base.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the shared utility libraries the app's Application.
 */
public class AppBaseUtils {

    /**
     * Run once at start-up, before any utilcode helper needs the application.
     */
    public static void initBase(Application application) {
        Utils.init(application);
    }
}
