package com.obraren.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obraren.business.web.WebViewHelper;
import com.obraren.business.web.actionbarbutton.data.ActionBarButtonList;

/**
 * Puts a page's buttons in a title bar.
 */
public class ActionBarMenuController {

    private final Context context;
    private ViewGroup container;

    public ActionBarMenuController(Context context) {
        this.context = context;
    }

    /**
     * Clears the buttons shown before, even in another container. The new container is kept even
     * when the list is null, so the next call or destroy empties it.
     */
    public void setButtons(ActionBarButtonList list, ViewGroup container, WebView webView) {
        destroy();
        this.container = container;
        if (list == null || list.buttons == null) {
            return;
        }
        for (ActionBarButtonList.Button button : list.buttons) {
            TextView view = new TextView(context);
            view.setText(button.text);
            // Each button runs its script through the javascript: scheme in the WebView given
            // here.
            view.setOnClickListener(v -> WebViewHelper.loadJavascript(webView, "javascript:" + button.script));
            container.addView(view);
        }
    }

    /** Takes the buttons away. */
    public void destroy() {
        if (container != null) {
            // Removes every child of the container, not only the buttons added here.
            container.removeAllViews();
            container = null;
        }
    }
}
