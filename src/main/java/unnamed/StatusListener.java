package unnamed;

/**
 * 状态回调接口
 *
 */
public interface StatusListener {
    void onStart();

    void onSuccess(String path);

    void onFailure(String msg);
}
