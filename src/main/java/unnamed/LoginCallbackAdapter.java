package unnamed;

/**
 * A {@link LoginListener} that ignores every outcome; subclasses take the ones they need.
 */
public class LoginCallbackAdapter implements LoginListener {

    /**
     * Empty: an outcome a subclass does not override is dropped.
     */
    @Override
    public void onSuccess(WechatUserInfo info) {
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onCancel() {
    }
}
