package com.obraren.business.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ViewUtils {

    /**
     * Null is ignored, so callers can pass views that may be missing.
     */
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * @return the activity the view is shown in, or null when it is in none
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks out through wrapped contexts, such as a themed one, until it meets an Activity. An
        // application or service context ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
