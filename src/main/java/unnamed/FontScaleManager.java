/*
 * Singleton that picks a preset font scale from the system font scale on first use and writes a
 * chosen scale into a Resources configuration. The system scale is read once and cached, and every
 * public entry except resetTextZoom initializes before changing the configuration, so the cached
 * value is the scale as it stood before this class changed it.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleManager {

    private double scaleRatio;
    /**
     * -1 marks a value not yet read from the configuration.
     */
    private float presetScale = -1;
    private float systemFontScale = -1;

    public static FontScaleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private FontScaleManager() {

    }

    private void ensureScaleInitialized(Resources resources) {
        if (systemFontScale == -1) {
            systemFontScale = resources.getConfiguration().fontScale;
            if (presetScale == -1) {
                // Bands: up to 1.04 gives 1.0, up to 1.29 gives 1.15, anything above gives 1.3; a
                // system scale of 1.2 therefore gives 1.15.
                if (systemFontScale <= 1.04) {
                    presetScale = 1f;
                } else if (systemFontScale <= 1.29) {
                    presetScale = 1.15f;
                } else {
                    presetScale = 1.3f;
                }
                // new BigDecimal(float) holds the exact binary value, so 1.15f is 1.1499999761…;
                // rounding half-up to two places turns it back into 1.15.
                BigDecimal bigDecimal = new BigDecimal(presetScale);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                scaleRatio = bigDecimal.doubleValue();
            }
        }
    }

    public Resources applyScale(Resources resources, float scale) {
        ensureScaleInitialized(resources);
        // Skips updateConfiguration when the scale is already in place; otherwise the
        // configuration object is changed in place and pushed back.
        if (resources.getConfiguration().fontScale != scale) {
            Configuration config = resources.getConfiguration();
            config.fontScale = scale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public Resources applyPresetScale(Resources resources) {
        ensureScaleInitialized(resources);
        return applyScale(resources, presetScale);
    }

    public Resources applyDefaultScale(Resources resources) {
        return applyScale(resources, 1.0f);
    }

    public double getScaleRatio(Resources resources) {
        ensureScaleInitialized(resources);
        return scaleRatio;
    }

    public void resetTextZoom(WebView webView, String url) {
        // Resets the WebView's text zoom to 100 percent; the URL does not affect the result.
        webView.getSettings().setTextZoom(100);
    }

    public void init() {

    }

    private static class InstanceHolder {
        private static final FontScaleManager INSTANCE = new FontScaleManager();
    }
}
