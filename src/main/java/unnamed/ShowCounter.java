package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.SDKManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 计数器
 * 每次请求时计数加一并上报
 */
public class ShowCounter implements RevenueStrategy {

    private static final String logTag = StringDecoder.decode("");

    private static final String key = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(""));

    private int count = 0;

    public ShowCounter() {
        count = store.getInt(StringDecoder.decode(""), count);
    }

    @Override
    public void requestRevenue(RevenueStrategy.ValueCallback2 callback) {
        // 用户信息创建时间超过一天时不计数
        final IUserService service = SDKManager.get(IUserService.class);
        if (service != null) {
            long cTime = service.getUserInfoCTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime - cTime > 24 * 60 * 60 * 1000) {
                LogUtils.logd(logTag, StringDecoder.decode(""));
                return;
            }
        }
        lock.writeLock().lock();
        try {
            ++count;
            LogUtils.logd(logTag, StringDecoder.decode("") + count);
            callback.accept(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void reportRevenue(AdLoader loader, ValueCallback2 callback) {

    }

    @Override
    public int getId() {
        return StrategyIds.COUNTER_STRATEGY_ID;
    }
}
