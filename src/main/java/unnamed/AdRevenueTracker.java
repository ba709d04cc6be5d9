package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.controller.EcpmController;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmConfigData;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.utils.DateUtils;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益跟踪器
 * <p>
 * 跟踪广告ECPM和ARPU的值
 */
public class AdRevenueTracker implements RevenueStrategy {

    private static final String logTag = StringDecoder.decode("");

    private static final String cacheKey = StringDecoder.decode("");
    /**
     * 记录上报日期的key
     */
    private static final String dateKey = StringDecoder.decode("");
    /**
     * 累计数据缓存
     */
    private static final String stateKey = StringDecoder.decode("");

    /**
     * 缓存广告数据key
     */
    private static final String adDataKey = StringDecoder.decode("");

    private final Map<String, Map<String, String>> sourceRates = new HashMap<>();
    private final Map<Integer, String> typeRates = new HashMap<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private long lastFetchTime = -1;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    /**
     * 缓存K-V
     */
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
    /**
     * 记录最近一次ARPU缓存时间
     */
    private String lastUpdateDate;

    private AdRevenueTracker() {
        String stateString = store.getString(stateKey, null);
        if (!TextUtils.isEmpty(stateString)) {
            RevenueState state = JSON.parseObject(stateString, RevenueState.class);
            if (state != null) {
                showCount = state.showCount;
                totalEcpm = new BigDecimal(state.accumulativeEcpm);
                lastArpu = new BigDecimal(state.accumulativeArpu);
                lastUpdateDate = state.cacheDayArpu;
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
        if (loader == null) {
            return;
        }
        recordRevenue(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), callback);
    }

    /**
     * 记录收益
     *
     * @param positionType 广告资源位类型
     * @param sourceType   广告源类型
     * @param positionId   广告资源位
     * @param ecpm         ecpm
     */
    private void recordRevenue(final int positionType, final String sourceType, final String positionId, double ecpm, final ValueCallback2 callback) {
        resolveRate(positionType, sourceType, positionId, ecpm, bigDecimal -> accumulateRevenue(positionId, callback, bigDecimal));
    }

    private void accumulateRevenue(String positionId, ValueCallback2 callback, BigDecimal bigDecimal) {
        lock.writeLock().lock();
        try {

            // 计算arpu并记录累计ecpm
            LogUtils.logd(logTag, StringDecoder.decode("") + positionId);
            LogUtils.logd(logTag, StringDecoder.decode("") + bigDecimal);

            // 缓存日期不是今天时，重置累计数据
            if (!isToday(lastUpdateDate)) {
                showCount = 0;
                totalEcpm = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }

            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + totalEcpm.toString());
            LogUtils.logd(logTag, StringDecoder.decode("") + lastArpu.toString());

            ++showCount;
            totalEcpm = totalEcpm.add(bigDecimal);
            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + totalEcpm.toString());
            BigDecimal arpu = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(logTag, StringDecoder.decode("") + arpu.toString());

            // 只在记录的上报日期是今天，且arpu有变化时才上报
            if (isFirstReportToday()) {
                LogUtils.logd(logTag, StringDecoder.decode(""));
                if (arpu.compareTo(lastArpu) != 0) {
                    LogUtils.logd(logTag, StringDecoder.decode(""));
                    if (callback != null) {
                        callback.accept(arpu.toString());
                    }
                }
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }

            LogUtils.logd(logTag, StringDecoder.decode(""));

            // 缓存更新
            lastArpu = arpu;
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            String json = RevenueState.toJson(showCount, totalEcpm.toString(), lastArpu.toString(), lastUpdateDate);
            store.putString(stateKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 根据广告数据查找广告源比例
     *
     * @param positionType 广告资源位类型
     * @param sourceType   广告源类型
     * @param positionId   广告资源位ID
     * @param canRefresh   ture表示如果没缓存，那么强制获取一次数据
     * @return rate 广告比例
     */
    private BigDecimal findCachedRate(int positionType, String sourceType, String positionId, boolean canRefresh) {
        if (canRefresh && sourceRates.isEmpty() && typeRates.isEmpty()) {
            refreshRates();
            return null;
        }

        // 如果上次获取的时间和现在不是同一天，重新加载数据
        if (lastFetchTime != -1 && !DateUtils.isSameDay(lastFetchTime, System.currentTimeMillis())) {
            // 当前时间不早于12:12时，执行更新
            Calendar now = Calendar.getInstance();
            if (now.get(Calendar.HOUR_OF_DAY) > 12 || (now.get(Calendar.HOUR_OF_DAY) == 12 && now.get(Calendar.MINUTE) >= 12)) {
                refreshRates();
            }
        }

        if (!sourceRates.isEmpty() && sourceRates.containsKey(sourceType)) {
            Map<String, String> strMap = sourceRates.get(sourceType);
            if (strMap != null) {
                String s = strMap.get(positionId);
                if (s != null) {
                    return new BigDecimal(s);
                }
            }
        }

        if (!typeRates.isEmpty() && typeRates.containsKey(positionType)) {
            String s = typeRates.get(positionType);
            if (s != null) {
                return new BigDecimal(s);
            }
        }

        return null;
    }

    /**
     * 查询广告收益比例
     *
     * @param positionType 广告资源位类型
     * @param sourceType   广告源类型
     * @param positionId   广告资源位ID
     * @return 广告收益比例，如果没有就返回null
     */
    public BigDecimal queryRate(int positionType, String sourceType, String positionId) {
        return findCachedRate(positionType, sourceType, positionId, true);
    }

    /**
     * 返回最近一次计算的arpu
     */
    public BigDecimal getLastArpu() {
        return lastArpu;
    }

    /**
     * 查询本地记录的上报日期是否是今天
     * <p>
     * 没有记录时，记下今天的日期并返回true；有记录时，和当天相同返回true，否则返回false
     */
    private boolean isFirstReportToday() {
        String date = store.getString(dateKey, null);
        if (TextUtils.isEmpty(date)) {
            store.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return date.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 查询日期是否是今天的日期
     *
     * @param day 日期
     * @return true表示是是今天的日期，否则不是
     */
    private boolean isToday(String day) {
        if (TextUtils.isEmpty(day)) {
            return false;
        }
        return day.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 唯一的单例
     */
    private static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    }

    /**
     * 单例模式
     *
     * @return 唯一实例
     */
    public static AdRevenueTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 重新获取比例数据，不需要回调
     */
    public void refreshRates() {
        fetchRates(null);
    }

    private void fetchRates(final RequestCallback<Integer> callback) {
        EcpmController.getInstance(SceneAdSdk.getApplication()).requestEcpmConfig(new RequestCallback<EcpmConfigData>() {
            @Override
            public void onSuccess(EcpmConfigData data) {
                applyData(data);
                // 缓存数据
                store.putString(adDataKey, JSON.toJSONString(data));

                lastFetchTime = 0;
                // 当前时间的小时和分钟都不小于12时，记录获取时间
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12 && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    lastFetchTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onFail(String msg) {
                // 读取缓存数据
                String dataString = store.getString(adDataKey, null);
                if (!TextUtils.isEmpty(dataString)) {
                    EcpmConfigData data = JSON.parseObject(dataString, EcpmConfigData.class);
                    if (data != null) {
                        applyData(data);
                        return;
                    }
                }

                applyData(null);
            }

            private void applyData(EcpmConfigData data) {
                if (data == null) {
                    if (callback != null) {
                        callback.onFail(StringDecoder.decode(""));
                    }
                    return;
                }
                // 广告源
                if (data.sourceItems != null) {
                    ConcurrentSkipListSet<EcpmConfigData.SourceItem> skipListSet = new ConcurrentSkipListSet<>(data.sourceItems);
                    for (EcpmConfigData.SourceItem item : skipListSet) {
                        if (item == null) {
                            continue;
                        }
                        if (item.sourceType != null) {
                            Map<String, String> map;
                            if (sourceRates.containsKey(item.sourceType)) {
                                map = sourceRates.get(item.sourceType);
                                if (map == null) {
                                    map = new HashMap<>();
                                    sourceRates.put(item.sourceType, map);
                                }
                                if (!map.containsKey(item.positionId)) {
                                    map.put(item.positionId, item.ecpm);
                                }
                            } else {
                                map = new HashMap<>();
                                sourceRates.put(item.sourceType, map);
                            }
                            map.put(item.positionId, item.ecpm);
                        }
                    }
                }
                // 广告位
                if (data.positionItems != null) {
                    ConcurrentSkipListSet<EcpmConfigData.PositionItem> skipListSet = new ConcurrentSkipListSet<>(data.positionItems);
                    for (EcpmConfigData.PositionItem item : skipListSet) {
                        // a refresh's rate replaces the one kept from an earlier day, as for the sources above
                        typeRates.put(item.positionType, item.ecpm);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(200);
                }
            }
        });
    }

    /**
     * 解析费率
     *
     * @param positionType 广告资源位类型
     * @param sourceType   广告源类型
     * @param positionId   广告资源位ID
     * @param ecpm         ecpm
     */
    public void resolveRate(final int positionType, final String sourceType, final String positionId, double ecpm, final DecimalCallback callback) {
        if (ecpm == 0) {
            BigDecimal bigDecimal = findCachedRate(positionType, sourceType, positionId, false);
            if (bigDecimal != null) {
                callback.result(bigDecimal);
                return;
            }
            fetchRates(new RequestCallback<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    BigDecimal bigDecimal = findCachedRate(positionType, sourceType, positionId, false);
                    if (bigDecimal != null) {
                        callback.result(bigDecimal);
                        return;
                    }
                    callback.result(BigDecimal.valueOf(0));
                }

                @Override
                public void onFail(String err) {
                    callback.result(BigDecimal.valueOf(0));
                }
            });
        } else {
            callback.result(BigDecimal.valueOf(ecpm));
        }
    }

    @Override
    public int getId() {
        return StrategyIds.POOL_STRATEGY_ID;
    }

    @Override
    public void requestRevenue(ValueCallback2 callback) {

    }

    /**
     * 缓存状态类
     */
    private static class RevenueState {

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

        /**
         * 记录最近一次ARPU缓存时间
         */
        @JSONField(
                name = "cacheDayARPU"
        )
        public String cacheDayArpu;

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            RevenueState revenueState = new RevenueState();
            revenueState.showCount = showCount;
            revenueState.accumulativeEcpm = accumulativeEcpm;
            revenueState.accumulativeArpu = accumulativeArpu;
            revenueState.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(revenueState);
        }
    }

    public interface DecimalCallback {
        /**
         * 返回数据结果
         *
         * @param val 值
         */
        void result(BigDecimal val);
    }
}
