/*
 * Acts as a revenue strategy that reports an ad's resolved rate. reportRevenue filters ads by
 * position type and asks AdRevenueTracker to resolve a BigDecimal from the loader's position,
 * source and ecpm. It then hands that value, as a string, to the callback through reportDecimal.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;

public class EcpmReportAdListener implements RevenueStrategy {

    private static final String logTag = com.obraren.vipgift.StringDecoder.decode("");

    public EcpmReportAdListener() {
    }

    @Override
    public int getId() {
        return 7;
    }

    @Override
    public void requestRevenue(ValueCallback2 callback) {

    }

    @Override
    public void reportRevenue(AdLoader adLoader, ValueCallback2 callback) {
        if (adLoader == null) {
            return;
        }
        int positionType = adLoader.getPositionType();
        // Only position types 6 and 4 are reported. Any other loader returns without calling the
        // callback.
        if (positionType == 6 || positionType == 4) {
            // The lambda forwards whatever BigDecimal resolveRate supplies, so the callback runs
            // only when the tracker invokes it.
            AdRevenueTracker.getInstance().resolveRate(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(), adLoader.getEcpm(), decimal -> {
                reportDecimal(adLoader, callback, decimal);
            });
        }
    }

    /**
     * Logs the position id and the value, then passes decimal.toString() to the callback, so a
     * null decimal would throw here.
     */
    private static void reportDecimal(AdLoader adLoader, ValueCallback2 callback, BigDecimal decimal) {
        String positionId = adLoader.getPositionId();
        LogUtils.logd(logTag, com.obraren.vipgift.StringDecoder.decode("") + positionId);
        LogUtils.logd(logTag, com.obraren.vipgift.StringDecoder.decode("") + decimal.toString());
        callback.accept(decimal.toString());
    }
}
