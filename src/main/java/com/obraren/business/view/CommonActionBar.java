package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * A page's title bar: back, the title, and the page's own buttons.
 */
public class CommonActionBar extends LinearLayout {

    private final TextView backButton;
    private final TextView titleView;
    private final LinearLayout menuContainer;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setId(R.id.action_bar_back);
        backButton.setText(R.string.common_back);
        addView(backButton);
        titleView = new TextView(context);
        titleView.setId(R.id.action_bar_title);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the title all the room between back and the buttons, so a
        // long title doesn't push the buttons off.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        menuContainer = new LinearLayout(context);
        // Pages put their own buttons here through getMenuContainer.
        addView(menuContainer);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Back does nothing until a listener is set.
     */
    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }
}
