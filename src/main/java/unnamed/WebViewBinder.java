package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.obraren.business.net.NetRequestUtils;

/**
 * Ties a WebView to the signed-in user: the page's site gets the user's token as a cookie.
 */
public class WebViewBinder {

    private static final WebViewBinder INSTANCE = new WebViewBinder();

    public static WebViewBinder getInstance() {
        return INSTANCE;
    }

    public void bind(WebView webView, String url) {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        // Third-party cookies are set per WebView and are off by default from API 21.
        cookies.setAcceptThirdPartyCookies(webView, true);
        String token = NetRequestUtils.getAccessToken();
        // Without a url or a token no cookie is set, and an earlier one stays.
        if (url != null && token != null) {
            cookies.setCookie(url, "access_token=" + token);
        }
    }
}
