/*
 * Static entry points for the plugin host, all gated by one enabled flag that starts false, so
 * each method returns at once until setEnabled(true). attachContext passes the base context to
 * PluginAPI, and prepareAssets starts the assets copy. initHost requests the plugin list and
 * initializes plugins. initPluginsThrottled loads plugins and then initializes them, at most once
 * per 30 minutes.
 */
package unnamed;

import android.content.Context;

import com.cyz.virtualapk.hostlib.PluginAPI;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

/**
 * 插件管理器
 */
public class PluginManager {

    /** 节流：最小间隔（分钟） **/
    private static final int MIN_INTERVAL_MINUTES = 30;
    /** 节流：最小间隔时间 **/
    private static final long MIN_INTERVAL_MS = 30 * 60 * 1000L;
    /**
     * Zero means the throttled load has never started; otherwise this is the start time of the
     * last one, in milliseconds.
     */
    private static long lastRunTime = 0L;
    private static boolean enabled = false;

    /**
     * 启用或禁用插件（默认关闭）
     */
    public static void setEnabled(boolean enabled) {
        PluginManager.enabled = enabled;
    }

    /**
     * Attaches base context for the plugin system. 
     */
    public static void attachContext(Context base) {
        if (!enabled) return;
        PluginAPI.attachBaseContext(base);
    }

    /** 
     * 准备插件资源（拷贝assets到本地）
     */
    public static void prepareAssets(Context context) {
        if (!enabled) return;
        PluginFileManager.preparePlugins(context);            
    }

    /** 
     * 请求插件列表并初始化插件。
     */
    public static void initHost(Context context){
        if (!enabled) return;
        PluginListRequest2 pluginListRequest2 = new PluginListRequest2(context);
        // The list request is only started here; initPlugins runs right after, without waiting for
        // its answer.
        pluginListRequest2.requestList(PluginAPI.getHostVersion(), null, null);
        PluginAPI.initPlugins(context);
    }

    /** 触发插件下载与初始化流程（带节流） **/
    public static void initPluginsThrottled(Context context) {
        if (!enabled) return;
        synchronized (PluginManager.class) {
            // The check and the update share the class lock, so two concurrent calls cannot both
            // pass. After a start at t, a call at t+29 min is skipped and one at t+31 min goes
            // ahead.
            if (lastRunTime != 0L && System.currentTimeMillis() - lastRunTime <= MIN_INTERVAL_MS) {
                LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode(""));
                return;
            }
            // The time is recorded before loading, so even a failed load blocks further attempts
            // for the whole interval.
            lastRunTime = System.currentTimeMillis();
        }
        // initPlugins runs only when loadPlugins invokes this callback.
        PluginLoader.getInstance(context).loadPlugins(context, PluginAPI.getHostVersion(), () -> initPlugins(context));
    }

    private static void initPlugins(Context context) {
        PluginAPI.initPlugins(context);
    }
}
