package unnamed;

import android.content.Context;

import com.obraren.business.utils.ContextHolder;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configuration the server last gave: for each ad position, its slot ids.
 */
class AdConfigStore {

    static final String PREFS = "ad_config";
    static final String KEY_ADV_CONFIG = "adv_config";

    /**
     * Reads the preferences on every call, so a newly stored config shows up on the next load.
     */
    static Map<String, AdSourceIDConfig> loadAdSourceIds() {
        String advConfig = ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ADV_CONFIG, "");
        // A fresh map on every call; changes to it are not written back to the preferences.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : AdConfigDecoder.parseConfig(advConfig).entrySet()) {
            configs.put(entry.getKey(), new AdSourceIDConfig(entry.getValue()));
        }
        return configs;
    }
}
