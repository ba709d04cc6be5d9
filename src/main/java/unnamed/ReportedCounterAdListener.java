/*
 * Acts as a revenue strategy that reports a running count of qualifying ads. The count is loaded
 * from an MMKV store when the object is built. Each report for position type 6 or 4 increments it
 * under a write lock, sends it to the callback, and writes it back to the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReportedCounterAdListener implements RevenueStrategy {

    private static final String logTag = com.obraren.vipgift.StringDecoder.decode("");
    private static final String mmkvName = com.obraren.vipgift.StringDecoder.decode("");
    private static final String countKey = com.obraren.vipgift.StringDecoder.decode("");
    /**
     * Guards reportCount so concurrent reports each get a distinct number.
     */
    private final ReadWriteLock lock;
    private final MMKV store;
    /**
     * Mirrors the value persisted under countKey. It starts at 0 when nothing is stored yet.
     */
    private int reportCount;

    public ReportedCounterAdListener() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvUtils.getMmkv(com.obraren.vipgift.StringDecoder.decode(""));
        // The count is read once here, so the in-memory value is the only source during this
        // object's life.
        this.reportCount = store.getInt(countKey, 0);
    }

    @Override
    public int getId() {
        return 5;
    }

    @Override
    public void requestRevenue(ValueCallback2 callback) {

    }

    @Override
    public void reportRevenue(AdLoader adLoader, ValueCallback2 callback) {
        if (adLoader == null) {
            return;
        }
        int adPositionType = adLoader.getPositionType();
        // Loaders with other position types leave the count unchanged and get no callback.
        if (adPositionType == 6 || adPositionType == 4) {
            lock.writeLock().lock();
            try {
                ++reportCount;
                String positionId = adLoader.getPositionId();
                LogUtils.logd(logTag, com.obraren.vipgift.StringDecoder.decode("") + positionId);
                LogUtils.logd(logTag, com.obraren.vipgift.StringDecoder.decode("") + reportCount);
                // The callback runs before the store write. For example, with 3 stored, the first
                // qualifying report sends "4" and then persists 4. If the callback throws, the
                // in-memory count has advanced but the store keeps 3.
                callback.accept(String.valueOf(reportCount));
                store.encode(countKey, reportCount);
            } finally {
                // Unlocking in finally keeps the lock usable even when the callback or the store
                // write throws.
                lock.writeLock().unlock();
            }
        }
    }
}
