package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshEventAdapter implements RefreshEventListener {
    @Override
    public void onHeaderReleased(RefreshHeader header, int height, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onFooterReleased(RefreshFooterComponent footer, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooterComponent footer, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooterComponent footer, boolean isDragging, float percent, int offset,
                               int height, int maxDragHeight) {

    }

    @Override
    public void onRefreshStart(RefreshLayoutView layout) {
    }

    @Override
    public void onLoadStart(RefreshLayoutView layout) {
    }

    @Override
    public void onStateChanged(RefreshLayoutView refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooterComponent footer, int height, int maxDragHeight) {

    }
}
