package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告收益上报分发器
 * <p>
 * 单例模式
 */
public class AdRevenueDispatcher implements RevenueCollector {

    private final List<RevenueStrategy> strategies = new ArrayList<>();

    private AdRevenueDispatcher() {
        strategies.add(AdRevenueTracker.getInstance());

        strategies.add(new UserRevenueTracker());

        strategies.add(new SimpleRevenueStrategy());

        strategies.add(new EcpmReportAdListener());

        strategies.add(new ReportedCounterAdListener());

        strategies.add(new ShowCounter());
    }

    public static AdRevenueDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void reportLoad(final AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        for (final RevenueStrategy r : strategies) {
            CachedThreadExecutor.execute(() -> reportStrategy(r, adLoader));
        }
    }

    private void reportStrategy(final RevenueStrategy strategy, AdLoader adLoader) {
        strategy.reportRevenue(adLoader, new RevenueStrategy.ValueCallback2() {
            @Override
            public void accept(String value) {
                DeviceActivateManager.getInstance().reportValue(strategy.getId(), value);
            }
        });
    }

    @Override
    public void requestAll() {
        for (final RevenueStrategy r : strategies) {
            CachedThreadExecutor.execute(() -> requestStrategy(r));
        }
    }

    private void requestStrategy(final RevenueStrategy strategy) {
        strategy.requestRevenue(new RevenueStrategy.ValueCallback2() {
            @Override
            public void accept(String value) {
                DeviceActivateManager.getInstance().reportValue(strategy.getId(), value);
            }
        });
    }

    /**
     * 唯一的单例
     */
    private static class InstanceHolder {
        private static final AdRevenueDispatcher INSTANCE = new AdRevenueDispatcher();
    }
}
