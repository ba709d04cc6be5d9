package unnamed;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.CacheType;

/**
 * The web resource cache: a page's resources with a cached extension are served from the app's bundled files, else
 * through an HTTP client that keeps them in the configured directory.
 */
public class WebCacheManager {

    private static final WebCacheManager INSTANCE = new WebCacheManager();

    private WebCacheConfig.Builder config;
    private OkHttpClient client;

    public static WebCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(WebCacheConfig.Builder builder) {
        // Both directories must be set in the builder; a null one throws here.
        builder.cacheDir.mkdirs();
        builder.dynamicCacheDir.mkdirs();
        config = builder;
        client = new OkHttpClient.Builder()
                .cache(new Cache(builder.cacheDir, builder.maxCacheSize))
                .addNetworkInterceptor(new CacheInterceptor())
                .build();
        // Bundled resources are set up along with the cache, so interceptUrl can serve them.
        WebResourceCache.getInstance().init(builder.context);
        CacheLog.debugIf("web cache in " + builder.cacheDir + ", " + builder.cacheType, builder.debug);
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Only GET is answered here; every other method is left to the WebView.
        return "GET".equals(request.getMethod()) ? interceptUrl(request.getUrl().toString()) : null;
    }

    /**
     * @return the resource, or null for the WebView to load it itself (no cached extension, or not to be had)
     */
    public WebResourceResponse interceptUrl(String url) {
        // client is null until init, so before that every request passes through; the "http"
        // prefix also admits https.
        if (client == null || url == null || !url.startsWith("http")) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // config is set together with client, so it is not null here.
        if (!config.rule.f(extension)) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Bundled files come before both the cache and the network.
        InputStream bundled = WebResourceCache.getInstance().openResource(url);
        if (bundled != null) {
            return new WebResourceResponse(mimeType, "UTF-8", bundled);
        }
        Request.Builder request = new Request.Builder().url(url)
                .header("WebResourceInterceptor-Key-Cache", String.valueOf(config.cacheType.ordinal()));
        if (config.cacheType == CacheType.FORCE) {
            // a stored copy is served even when it has gone stale
            request.cacheControl(new CacheControl.Builder().maxStale(Integer.MAX_VALUE, java.util.concurrent.TimeUnit.SECONDS).build());
        }
        try {
            Response response = client.newCall(request.build()).execute();
            // A failed response is closed and the WebView loads the resource itself.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            // networkResponse is null when OkHttp answered from the cache alone.
            CacheLog.debugIf("web cache " + (response.networkResponse() == null ? "hit " : "miss ") + url, config.debug);
            // The body stays open here; the WebView reads the stream.
            return new WebResourceResponse(mimeType, "UTF-8", response.body().byteStream());
        } catch (Exception e) {
            return null;
        }
    }
}
