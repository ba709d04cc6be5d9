package unnamed;

/**
 * 状态监听。在状态发生改变后调用。
 */
interface StateListener {

    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    /**
     * 状态改变
     *
     * <ol>
     *     <li>{@link #STATE_ONE}：初始化</li>
     *     <li>{@link #STATE_THREE}：写入后</li>
     * </ol>
     *
     * @param state 状态
     */
    void onStateChanged(int state);
}
