package com.obraren.business.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An ad shown as a dialog over a page, found by its tag (its class name); back closes it.
 */
public class AdDialogView extends FrameLayout {

    public AdDialogView(Context context) {
        super(context);
        // The tag is how the dialog is found in a page's tree, so changing it breaks that lookup.
        setTag(AdDialogView.class.getName());
    }

    /** @return true when the dialog was showing and is now closed */
    public boolean handleBackPressed() {
        // A dialog that isn't attached isn't showing, so back is left to the page.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            return true;
        }
        return false;
    }
}
