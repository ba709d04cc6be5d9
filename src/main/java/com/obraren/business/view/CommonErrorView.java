package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * What a page shows when it could not load: a message and a button to try again.
 */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.net_work_error);
        addView(message);
        refreshButton = new Button(context);
        // The id lets the button be found in a page's tree.
        refreshButton.setId(R.id.error_refresh_button);
        refreshButton.setText(R.string.common_error_retry);
        addView(refreshButton);
    }

    /**
     * Try again does nothing until a listener is set. The view itself doesn't reload.
     */
    public void setRefreshButtonOnClickListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
