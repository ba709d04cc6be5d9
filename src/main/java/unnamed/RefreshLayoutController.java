package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutController {
    RefreshLayoutController setState(RefreshState state);

    RefreshLayoutController resetState();

    RefreshLayoutController setRefreshHeader(RefreshComponent header);

    RefreshLayoutController setFooterHeight(int height);

    ValueAnimator animateHeight(int height);

    RefreshLayoutController setHeaderHeight(int height, boolean animate);

    RefreshLayoutController setHeaderEnabled(RefreshComponent header, boolean headerNoMoreData);

    RefreshLayoutController setEnableRefresh(boolean enabled);

    RefreshLayoutController setHeaderMaxDragRate(RefreshComponent header, int maxDragRate);

    RefreshLayoutController setRefreshFooter(RefreshComponent footer, boolean isHorizontal);

    RefreshLayoutView getRefreshContent();

    ScrollController getScrollBoundary();
}
