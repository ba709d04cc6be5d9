package com.obraren.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks a full-screen activity's content to the part the soft keyboard leaves visible, which Android does not do
 * by itself for full-screen windows.
 */
public class KeyboardHeightAdjuster {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;
    private int lastVisibleHeight;

    private KeyboardHeightAdjuster(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        // Resizes the content frame's first child, or the frame itself when it has none.
        content = root.getChildCount() > 0 ? root.getChildAt(0) : root;
        params = content.getLayoutParams();
        // Kept so detach removes this same listener.
        listener = this::adjust;
        // Stays registered until detach is called.
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static KeyboardHeightAdjuster forActivity(Activity activity) {
        return new KeyboardHeightAdjuster(activity);
    }

    private void adjust() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The bottom is where the keyboard begins. Example: a 1920-pixel window with an 800-pixel
        // keyboard gives 1120.
        int visibleHeight = visible.bottom;
        // The change check stops a loop, since requestLayout fires another global layout. Heights
        // of 0 or less are ignored.
        if (visibleHeight != lastVisibleHeight && visibleHeight > 0) {
            params.height = visibleHeight;
            content.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public void detach() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
