package unnamed;

public interface RefreshEventListener extends RefreshLoadListener, StateChangeListener {

    void onHeaderReleased(RefreshHeader header, int height, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight);


    void onFooterReleased(RefreshFooterComponent footer, int height, int maxDragHeight);

    void onFooterFinish(RefreshFooterComponent footer, boolean success);

    void onFooterMoving(RefreshFooterComponent footer, boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onHeaderStartAnimator(RefreshHeader header, int height, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooterComponent footer, int height, int maxDragHeight);
}
