package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态变化监听器
 */
public interface StateChangeListener {

    /**
     * 刷新状态改变通知
     */
    void onStateChanged(RefreshLayoutView refreshLayout, RefreshState oldState, RefreshState newState);
}
