package com.obraren.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONObject;

/**
 * A transparent title bar over the top of a page. As the page scrolls past the bar's height it gives way to the
 * normal title bar.
 */
public class CommonCoveredActionBar extends CommonActionBar {

    public interface OnStatusChangeListener {
        void onActionBarShow(int visibility);

        void onActionBarHide(int visibility);

        void onStatusBarModeChange(boolean isWhiteBar);
    }

    private OnStatusChangeListener listener;
    /**
     * Starts true, as initStatus sets it, so the first scroll near the top changes nothing.
     */
    private boolean covered = true;

    public CommonCoveredActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts covered: transparent, with the normal title bar hidden. */
    public void initStatus() {
        covered = true;
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setTitleAndListener(String title, OnStatusChangeListener listener) {
        setTitleText(title);
        this.listener = listener;
        // Told at once so the normal bar starts hidden. The listener must not be null.
        listener.onActionBarHide(View.GONE);
    }

    /** The page's style for the bar: its "backgroundColor" (#RRGGBB) and "title". */
    public void updateStyle(JSONObject ext) {
        if (ext == null) {
            return;
        }
        try {
            if (ext.has("backgroundColor")) {
                // parseColor throws on a bad value. The background then stays as it was, and the
                // title still applies.
                setBackgroundColor(Color.parseColor(ext.optString("backgroundColor")));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (ext.has("title")) {
            setTitleText(ext.optString("title"));
        }
    }

    /** Tells the status bar mode again, as the bar stands. */
    public void refreshStatus() {
        if (listener != null) {
            // The covered state is passed as isWhiteBar.
            listener.onStatusBarModeChange(covered);
        }
    }

    public void onWebViewScroll(int top) {
        // The bar stays covered while the scroll top is under the bar's height. With a 120 px bar,
        // top 119 stays covered and top 120 shows the normal bar.
        boolean nowCovered = top < getHeight();
        // Only a change of state is told. Without a listener the state is not updated, so a later
        // listener still hears the first change.
        if (nowCovered == covered || listener == null) {
            return;
        }
        covered = nowCovered;
        // This bar is seen only while covered; otherwise the normal bar takes over.
        setVisibility(covered ? VISIBLE : GONE);
        if (covered) {
            listener.onActionBarHide(View.GONE);
        } else {
            listener.onActionBarShow(View.VISIBLE);
        }
        listener.onStatusBarModeChange(covered);
    }
}
