package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

public class DeviceInfo {

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * @return the WebView's default user agent, or the system's http agent where there is no WebView
     */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent");
        }
    }
}
