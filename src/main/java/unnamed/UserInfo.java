package unnamed;

/**
 * The signed-in user, as the server's login answers it.
 */
public class UserInfo {
    public String userId;
    public String accessToken;

    /**
     * The same value as accessToken; null until the login answer sets it.
     */
    public String getToken() {
        return accessToken;
    }
}
