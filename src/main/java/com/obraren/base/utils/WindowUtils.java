package com.obraren.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public class WindowUtils {

    /** Hides the system bars; a swipe shows them for a moment. */
    public static void setFullScreenMode(Activity activity) {
        // Replaces every earlier system UI flag on the decor view rather than adding to them.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** @return the screen width in pixels: a view moved this far sideways is off screen */
    public static float getScreenWidth() {
        // System-wide display metrics, not the size of the activity's own window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
