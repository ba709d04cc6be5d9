package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听CoordinatorLayout中AppBarLayout的偏移，通知其是否处于顶部或底部
 */
public class AppBarLayoutHelper {
    /**
     * 添加一个开源控件AppBarLayout的监听器
     *
     * @param view         外层的view，为CoordinatorLayout时才处理
     * @param refreshLayout 下拉刷新关联的布局
     * @param appBarStateListener 开源控件的滚动状态监听器
     */
    public static void setupAppBarListener(final View view, final RefreshLayoutController refreshLayout, final AppBarStateListener appBarStateListener) {
        try {
            if(view instanceof CoordinatorLayout) {
                refreshLayout.getRefreshContent().setEnableNestedScroll(false);
                addOffsetListeners((ViewGroup)view, appBarStateListener);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * 设置开源库的AppBarLayout的监听器
     * @param supperView 外层的CoordinatorLayout
     * @param appBarStateListener 交由调用者处理
     */
    private static void addOffsetListeners(final ViewGroup supperView, final AppBarStateListener appBarStateListener) {
        for(int i = supperView.getChildCount() - 1; i >= 0; -- i) {
            final View child = supperView.getChildAt(i);
            if(child instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout)child;
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                    @Override
                    public void onOffsetChanged(AppBarLayout appbar, int offset) {
                        boolean canDragDown = (offset >= 0);
                        //AppBarLayout.getTotalScrollRange是可以滚动的最大距离。
                        boolean canDragUp = (offset + appbar.getTotalScrollRange() <= 0);
                        appBarStateListener.onStateChanged(canDragDown, canDragUp);
                    }
                });
            }
        }
    }
}
