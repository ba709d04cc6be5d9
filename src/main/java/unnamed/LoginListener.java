package unnamed;

/**
 * The outcome of a WeChat authorization.
 */
public interface LoginListener {

    void onSuccess(WechatUserInfo info);

    void onFailure(String msg);

    /**
     * Apart from failure: the user backed out, so there is no message.
     */
    void onCancel();
}
