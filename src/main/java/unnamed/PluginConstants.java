/*
 * Shared constants for the plugin code: a log tag, plus two preference keys grouped under
 * PrefKeys.
 */
package unnamed;

import com.obraren.vipgift.StringDecoder;

/**
 * 插件相关配置常量
 */
public interface PluginConstants {
    /** 日志TAG **/
    String LOG_TAG = StringDecoder.decode("");
    
    interface PrefKeys {
        String KEY_PRIMARY = StringDecoder.decode("");
        String KEY_SECONDARY = StringDecoder.decode("");
    }
}
