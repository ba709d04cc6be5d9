package unnamed;

/**
 * The outcome of the server login.
 */
public interface LoginCallback2 {

    /**
     * info carries the user id and the access token.
     */
    void onSuccess(UserInfo info);

    void onFailure(String msg);
}
