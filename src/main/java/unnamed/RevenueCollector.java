package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 收益收集器
 */
public interface RevenueCollector {
    /**
     * 上报广告收益，例如ecpm、ARPU
     *
     * @param loader 广告信息
     */
    void reportLoad(AdLoader loader);

    /**
     * 通知所有策略主动请求上报数据
     */
    void requestAll();
}
