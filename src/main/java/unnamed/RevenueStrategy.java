package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告收益上报策略
 */
public interface RevenueStrategy {

    /**
     * 上报广告收益
     *
     * @param adLoader 广告信息
     * @param callback 回调函数
     */
    void reportRevenue(AdLoader adLoader, ValueCallback2 callback);

    /**
     * 主动请求上报数据
     *
     * @param callback 回调函数
     */
    void requestRevenue(ValueCallback2 callback);

    /**
     * 唯一ID
     */
    int getId();

    interface ValueCallback2 {
        void accept(String value);
    }
}
