package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where a page's feed ad is shown.
 */
public class FeedAdContainerView extends FrameLayout {

    /**
     * The one-argument constructor is for code, and the other is for layout files.
     */
    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
