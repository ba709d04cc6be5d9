package unnamed;

/**
 * 状态监听。在状态发生改变后调用。
 */
interface StateListener {

    int STATE_INIT = 1;
    int STATE_PENDING = 2;
    int STATE_WRITTEN = 3;

    /**
     * 状态改变
     *
     * <ol>
     *     <li>{@link #STATE_INIT}：初始化</li>
     *     <li>{@link #STATE_WRITTEN}：写入后</li>
     * </ol>
     *
     * @param state 状态
     */
    void onStateChanged(int state);
}
