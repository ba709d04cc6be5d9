package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppConfig;
import unnamed.RunInterceptor;

/**
 * What the current launch runs with. Debug builds may pick the protocol and version codes at launch; until they do,
 * they are the app's own.
 */
public class LaunchManager {

    private static final LaunchManager INSTANCE = new LaunchManager();

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("launch", Context.MODE_PRIVATE);
    }

    public int getProtocolVersion() {
        // Reads a different store than prefs(). Until a value is stored there, it returns the
        // app's own version code.
        return SharedPreferenceHelper.getInstance().getInt("protocol_version", AppConfig.appVersionCode);
    }

    public int getVersionCode() {
        return SharedPreferenceHelper.getInstance().getInt("version_code", AppConfig.appVersionCode);
    }

    /**
     * Starts the launch session: counts it.
     */
    public synchronized void startSession() {
        // Synchronized, so two calls can't read the same count. apply saves in the background.
        prefs().edit().putInt("session_count", prefs().getInt("session_count", 0) + 1).apply();
    }

    /**
     * The ad SDK's page launches go through a checker it makes from its params' launch-page checker class
     * (LaunchPageGate), so nothing is kept here.
     */
    public void registerPageLaunchChecker(RunInterceptor<Runnable> checker) {
    }
}
