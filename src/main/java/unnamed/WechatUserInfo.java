package unnamed;

/**
 * The WeChat user an authorization returns.
 */
public class WechatUserInfo {
    public String openid;
    public String uid;
    public String accessToken;
    public String refreshToken;
    /**
     * Kept as the text received; nothing here parses it.
     */
    public String expiration;
    public String name;
    public String gender;
    public String iconUrl;
    public String city;
    public String province;
    public String country;
}
