package com.obraren.business.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity in front, as utilcode's activity stack has it.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null when utilcode's stack holds no activity.
        return ActivityUtils.getTopActivity();
    }
}
