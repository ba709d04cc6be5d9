package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshComponent extends StateChangeListener {

    /**
     * 获取视图
     * @return 视图
     */
    View getView();

    /**
     * 获取变换方式
     * @return SpinnerStyle
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     * @param colors 主题颜色
     */
    void setPrimaryColors(int... colors);


    void onInitialized(RefreshLayoutController layout, int height, int maxDragHeight);

    void onPulling(float percent, int offset, int height);

    void onReleased(RefreshLayoutView layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayoutView layout, int height, int maxDragHeight);

    int onFinish(RefreshLayoutView layout, boolean success);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    boolean isSupportHorizontalDrag();
}
