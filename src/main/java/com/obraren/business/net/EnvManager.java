package com.obraren.business.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.business.utils.ContextHolder;

/**
 * The test-environment server that debug builds talk to instead of the release one. Empty while none is set.
 */
public class EnvManager {

    /**
     * Kept in its own file, apart from the app's other preferences.
     */
    private static final String PREFS = "env_manager";
    private static final String KEY_ENV_URL = "env_url";
    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getEnvUrl() {
        // Returns an empty string, never null, while none is set.
        return prefs().getString(KEY_ENV_URL, "");
    }

    public void setEnvUrl(String envUrl) {
        // commit writes synchronously, so the value is on disk when this returns.
        prefs().edit().putString(KEY_ENV_URL, envUrl).commit();
    }
}
