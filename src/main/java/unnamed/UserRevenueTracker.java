package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.SDKManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益跟踪器
 * <p>
 * 跟踪广告ECPM和ARPU的值
 */
public class UserRevenueTracker implements RevenueStrategy {

    private static final String logTag = StringDecoder.decode("");

    /**
     * 缓存key
     */
    private static final String key = StringDecoder.decode("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(""));

    /**
     * 广告累计展示次数
     */
    private int showCount = 0;
    /**
     * 累计缓存ECPM
     */
    private BigDecimal totalEcpm;
    /**
     * 缓存最近一次ARPU
     */
    private BigDecimal lastArpu;

    public UserRevenueTracker() {
        String stateString = store.decodeString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(stateString)) {
            RevenueRecord state = JSON.parseObject(stateString, RevenueRecord.class);
            if (state != null) {
                showCount = state.showCount;
                totalEcpm = new BigDecimal(state.accumulativeEcpm);
                lastArpu = new BigDecimal(state.accumulativeArpu);
            }
        }
        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    @Override
    public void reportRevenue(AdLoader loader, ValueCallback2 callback) {
        recordRevenue(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), callback);
    }

    /**
     * 记录收益
     * 用户信息创建时间在一天以内，才记录和上报arpu
     *
     * @param positionType 广告资源位类型
     * @param sourceType   广告源类型
     * @param positionId   广告资源位
     * @param ecpm         ecpm
     */
    private void recordRevenue(final int positionType, final String sourceType, final String positionId, double ecpm, final ValueCallback2 callback) {
        final IUserService service = SDKManager.get(IUserService.class);
        if (service != null) {
            long cTime = service.getUserInfoCTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime - cTime > 24 * 60 * 60 * 1000) {
                LogUtils.logd(logTag, StringDecoder.decode(""));
                return;
            }
        }

        AdRevenueTracker.getInstance().resolveRate(positionType, sourceType, positionId, ecpm, bigDecimal -> accumulateRevenue(positionId, service, callback, bigDecimal));
    }

    private void accumulateRevenue(String positionId, IUserService service, ValueCallback2 callback, BigDecimal bigDecimal) {
        lock.writeLock().lock();
        try {

            // 计算arpu并记录累计ecpm
            LogUtils.logd(logTag, StringDecoder.decode("") + positionId);
            LogUtils.logd(logTag, StringDecoder.decode("") + bigDecimal);
            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + totalEcpm.toString());
            LogUtils.logd(logTag, StringDecoder.decode("") + lastArpu.toString());
            ++showCount;
            totalEcpm = totalEcpm.add(bigDecimal);
            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + totalEcpm.toString());
            BigDecimal arpu = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(logTag, StringDecoder.decode("") + arpu.toString());

            // 用户信息创建时间在一天以内，且arpu有变化时上报
            if (service != null) {
                long cTime = service.getUserInfoCTime();
                if (System.currentTimeMillis() - cTime <= 24 * 60 * 60 * 1000) {
                    if (arpu.compareTo(lastArpu) != 0) {
                        LogUtils.logd(logTag, StringDecoder.decode(""));
                        if (callback != null) {
                            callback.accept(arpu.toString());
                        }
                    }
                } else {
                    LogUtils.logd(logTag, StringDecoder.decode(""));
                }
            }

            LogUtils.logd(logTag, StringDecoder.decode(""));

            // 缓存更新
            lastArpu = arpu;
            String json = RevenueRecord.toJson(showCount, totalEcpm.toString(), lastArpu.toString());
            store.encode(key, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getId() {
        return StrategyIds.USER_STRATEGY_ID;
    }

    @Override
    public void requestRevenue(ValueCallback2 callback) {

    }

    /**
     * 缓存状态类
     */
    private static class RevenueRecord {

        /**
         * 广告累计展示次数
         */
        @JSONField(
                name = "currentAdShowCount"
        )
        public int showCount;

        /**
         * 累计缓存ECPM
         */
        @JSONField(
                name = "accumulativeEcpm"
        )
        public String accumulativeEcpm;

        /**
         * 缓存最近一次ARPU
         */
        @JSONField(
                name = "accumulativeARPU"
        )
        public String accumulativeArpu;

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            RevenueRecord revenueState = new RevenueRecord();
            revenueState.showCount = showCount;
            revenueState.accumulativeEcpm = accumulativeEcpm;
            revenueState.accumulativeArpu = accumulativeArpu;
            return JSON.toJSONString(revenueState);
        }
    }
}
