package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface ScrollController {
    void setScrollFilter(ScrollViewFilter scrollViewFilter);

    void setNestedScrollEnabled(boolean enabled);

    View getScrollableView();

    View getTargetView();

    void attachLayout(RefreshLayoutController layout, View headerView, View footerView);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int offset);

    void onScrolled(int dy, int scrollState, int scrollDirection);


    boolean canScrollUp();


    boolean canScrollDown();

    void dispatchTouch(MotionEvent event);
}
