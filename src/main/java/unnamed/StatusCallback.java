package unnamed;

/**
 * 状态回调
 */
public interface StatusCallback {

    /**
     * 结果回调
     */
    public void onStatus(boolean success, String data);
}
