package unnamed;

/**
 * Told when the user pulls a layout to refresh it.
 */
public interface OnPullRefreshListener {
    /**
     * Called by a pull and by autoRefresh; the layout is passed so one listener can serve many.
     */
    void onRefresh(PullRefreshLayout refreshLayout);
}
