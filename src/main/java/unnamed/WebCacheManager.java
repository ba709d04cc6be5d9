package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The web resource cache: an HTTP client that keeps web resources in the configured directory, and the app's
 * bundled pages.
 */
public class WebCacheManager {

    private static final WebCacheManager INSTANCE = new WebCacheManager();

    private OkHttpClient client;

    public static WebCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(WebCacheConfig.Builder builder) {
        builder.cacheDir.mkdirs();
        builder.dynamicCacheDir.mkdirs();
        client = new OkHttpClient.Builder()
                .cache(new Cache(builder.cacheDir, builder.maxCacheSize))
                .addNetworkInterceptor(new CacheInterceptor())
                .build();
        WebResourceCache.getInstance().init(builder.context);
        CacheLog.debugIf("web cache in " + builder.cacheDir + ", " + builder.cacheType, builder.debug);
    }
}
