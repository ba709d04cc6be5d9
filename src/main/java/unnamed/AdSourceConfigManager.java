package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {


    private static AdSourceConfigManager instance;
    /**
     * 解析后的广告配置，包含广告位 和 广告Id配置
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    public static final String TAG = StringDecoder.decode("");

    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 初始化广告配置数据
     */
    public static void init() {
        loadConfig((Context) null);
    }


    @Deprecated
    public static void loadConfig(Context context) {
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.configMap = AdConfigStore.loadAdSourceIds();
        LogUtils.logd(TAG, StringDecoder.decode("") + instance.configMap.toString());
    }

    /**
     * 重置配置数据
     */
    public static void reset() {
        if (instance != null) {
            instance.configMap.clear();
        }
        init();
    }

    private AdSourceConfigManager() {

    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        return configMap == null ? new HashMap<>() : configMap;
    }

    public AdSourceIDConfig getAdSourceConfig(String adSourcePosition) {
        if (configMap == null) {
            return null;
        }

        if (!configMap.containsKey(adSourcePosition)) {
            return null;
        }
        return configMap.get(adSourcePosition);
    }

}
