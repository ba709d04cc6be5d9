package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.math.BigDecimal;

/**
 * 简单计费点
 */
public class SimpleRevenueStrategy implements RevenueStrategy {

    private static final String logTag = StringDecoder.decode("");

    @Override
    public void reportRevenue(AdLoader loader, ValueCallback2 callback) {
        if (loader == null) {
            return;
        }
        if (loader.getPositionType() == StrategyIds.POSITION_TYPE_FIVE) {
            final String positionId = loader.getPositionId();
            AdRevenueTracker.getInstance().resolveRate(loader.getPositionType(), loader.getSource().getSourceType(), positionId, loader.getEcpm(), bigDecimal -> logRevenue(positionId, callback, bigDecimal));
        }
    }

    private static void logRevenue(final String positionId, ValueCallback2 callback, BigDecimal revenue) {
        LogUtils.logd(logTag, StringDecoder.decode("") + positionId);
        LogUtils.logd(logTag, StringDecoder.decode("") + revenue.toString());
        callback.accept(revenue.toString());
    }

    @Override
    public void requestRevenue(ValueCallback2 callback) {

    }

    @Override
    public int getId() {
        return StrategyIds.SIMPLE_STRATEGY_ID;
    }
}
