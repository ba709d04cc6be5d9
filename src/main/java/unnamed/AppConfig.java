package unnamed;

/**
 * The app's build configuration. Every id and key here is a placeholder, not the maker's: the ad, share and
 * statistics services are stand-ins in this build.
 */
public class AppConfig {

    /** The release server's base URL (a placeholder host). */
    public static String serverBaseUrl = "https://server.example/";
    /** The gift server's base URL (a placeholder host). */
    public static String giftServerBaseUrl = "https://gift.example/";
    /**
     * Not final, like the two URLs above: it can be reassigned at run time, and code that copied
     * it keeps the old value.
     */
    public static String productName = "morevideo";
    public static int appVersionCode = 1;
    /**
     * Final, so unlike appVersionCode it cannot change at run time.
     */
    public static final int DEFAULT_PVERSION = 1;
    /**
     * Kept apart from productName: the two have the same text, but changing one leaves the other
     * as it was.
     */
    public static final String SENSORS_ID_PREFIX = "morevideo";
    /** Where Sensors Analytics would send its events (a placeholder host). */
    public static final String SENSORS_SERVER_URL = "https://sensors.example/sa";

    /**
     * Every key from here down is a compile-time constant: javac copies it into each class that
     * reads it, so a change needs those classes rebuilt.
     */
    public static final String AD_ACCOUNT_ID = "PLACEHOLDER_AD_ACCOUNT_ID";
    public static final String AD_APP_ID = "PLACEHOLDER_AD_APP_ID";
    public static final String AD_APP_KEY = "PLACEHOLDER_AD_APP_KEY";
    public static final String AD_APP_SECRET = "PLACEHOLDER_AD_APP_SECRET";
    public static final String AD_APP_TOKEN = "PLACEHOLDER_AD_APP_TOKEN";
    public static final String AD_MEDIA_ID = "PLACEHOLDER_AD_MEDIA_ID";
    public static final String BANNER_AD_APP_ID = "PLACEHOLDER_BANNER_AD_APP_ID";
    public static final String FEED_AD_APP_ID = "PLACEHOLDER_FEED_AD_APP_ID";
    public static final String FEED_AD_APP_KEY = "PLACEHOLDER_FEED_AD_APP_KEY";
    public static final String GAME_AD_APP_ID = "PLACEHOLDER_GAME_AD_APP_ID";
    public static final String GAME_AD_APP_KEY = "PLACEHOLDER_GAME_AD_APP_KEY";
    public static final String INTERSTITIAL_AD_APP_ID = "PLACEHOLDER_INTERSTITIAL_AD_APP_ID";
    public static final String INTERSTITIAL_AD_APP_KEY = "PLACEHOLDER_INTERSTITIAL_AD_APP_KEY";
    public static final String NATIVE_AD_APP_ID = "PLACEHOLDER_NATIVE_AD_APP_ID";
    public static final String NATIVE_AD_APP_KEY = "PLACEHOLDER_NATIVE_AD_APP_KEY";
    /**
     * The QQ, Weibo and WeChat keys follow; the ad keys above are grouped by ad format.
     */
    public static final String QQ_APP_ID = "PLACEHOLDER_QQ_APP_ID";
    public static final String QQ_APP_KEY = "PLACEHOLDER_QQ_APP_KEY";
    public static final String REWARD_AD_APP_ID = "PLACEHOLDER_REWARD_AD_APP_ID";
    public static final String REWARD_AD_APP_KEY = "PLACEHOLDER_REWARD_AD_APP_KEY";
    public static final String SCENE_AD_APP_ID = "PLACEHOLDER_SCENE_AD_APP_ID";
    public static final String SPLASH_AD_APP_ID = "PLACEHOLDER_SPLASH_AD_APP_ID";
    public static final String VIDEO_AD_APP_ID = "PLACEHOLDER_VIDEO_AD_APP_ID";
    public static final String VIDEO_AD_APP_KEY = "PLACEHOLDER_VIDEO_AD_APP_KEY";
    public static final String WEIBO_APP_KEY = "PLACEHOLDER_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "PLACEHOLDER_WEIBO_APP_SECRET";
    public static final String WEIBO_REDIRECT_URL = "PLACEHOLDER_WEIBO_REDIRECT_URL";
    public static final String WX_APP_ID = "PLACEHOLDER_WX_APP_ID";
    public static final String WX_APP_SECRET = "PLACEHOLDER_WX_APP_SECRET";
}
