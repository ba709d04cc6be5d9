package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存池
 *
 */
public class AdLoaderCache implements AdLoaderIndex, AdLoaderRegistry {

    private static final String TAG = StringDecoder.decode("");

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PREFIX = 1;

    /** map的key为广告位，value为该广告位的预加载的广告 */
    private final Map<String, ConcurrentSkipListSet<CachedAdLoader>> loaderPools = new ConcurrentHashMap<>();

    private AdLoaderCache() {
    }

    public static AdLoaderCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdLoaderCache INSTANCE = new AdLoaderCache();
    }


    /** 删除过期的AdLoader任务 */
    private void removeExpired(ConcurrentSkipListSet<CachedAdLoader> adLoaders) {
        if (adLoaders == null) {
            return;
        }
        Iterator<CachedAdLoader> iterator = adLoaders.iterator();
        while (iterator.hasNext()) {
            CachedAdLoader item = iterator.next();
            // 过期的，删除
            if (item.isExpired()) {
                adLoaders.remove(item);

            } else {
                // 已经show的，删除
                AdLoader loader = item.loader;
                if (loader.isHasTransferShow()) {
                    adLoaders.remove(item);
                }
            }
        }
    }

    public AdLoader getLoaderBySessionId(String key, String sessionId, int mode) {
        if (sessionId == null) {
            return null;
        }

        if (mode == MODE_PREFIX) {
            key = StringDecoder.decode("") + key;
        }

        if (!loaderPools.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdLoader> adLoaders = loaderPools.get(key);
        if (adLoaders == null) {
            return null;
        }

        Iterator<CachedAdLoader> iterator = adLoaders.iterator();
        while (iterator.hasNext()) {
            CachedAdLoader item = iterator.next();

            // 跳过过期的
            if (item.isExpired()) {
                continue;
            }

            AdLoader loader = item.loader;
            if (loader == null) {
                continue;
            }

            // 跳过已经展示过的
            if (loader.isHasTransferShow()) {
                continue;
            }

            if (sessionId.equals(loader.getSessionId())) {
                return loader;
            }
        }
        return null;
    }

    /** 从缓存池拿对应的AdLoader，有可能返回null */
    private AdLoader takeLoader(String key) {
        return fetchLoader(key, false);
    }


    private AdLoader fetchLoader(String key, boolean cache) {
        if (!loaderPools.containsKey(key)) {
            return null;
        }
        ConcurrentSkipListSet<CachedAdLoader> adLoaders = loaderPools.get(key);
        if (adLoaders == null || adLoaders.isEmpty()) {
            return null;
        }

        // 删除过期的AdLoader任务 && 正在使用的
        removeExpired(adLoaders);
        if (adLoaders.isEmpty()) {
            return null;
        }

        // 取出最小的，元素不会被移除
        CachedAdLoader item = adLoaders.first();
        AdLoader loader = item.loader;

        // 检测是否过期，删除
        if (item.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
                }
            }
            adLoaders.remove(item);
            // 取下一个有效的
            return takeLoader(key);
        }
        // 检测是否被使用了, 删除
        if (loader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
                }
            }
            adLoaders.remove(item);
            // 取下一个有效的
            return takeLoader(key);
        }

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
            } else {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
            }
        }
        if (!cache) {
            // 增加 缓存使用次数
            loader.addCacheQuoteCount();
        }
        // 清除设置的缓存ecpm
        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
        return loader;
    }

    /** 从缓存池移除指定的AdLoader */
    private void removeLoader(String key, AdLoader original) {
        if (key == null) {
            return;
        }

        if (loaderPools.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> adLoaders = loaderPools.get(key);
            if (adLoaders.isEmpty()) {
                return;
            }
            boolean remove = adLoaders.remove(CachedAdLoader.create(original));
            if (remove) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + original.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + original.getPositionId());
                }
            }

            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
                } else {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
                }
            }
        }
    }

    /** 是否包含该位置的预加载对象 */
    private boolean hasLoaders(String key) {
        if (key == null) {
            return false;
        }
        boolean has = false;
        if (loaderPools.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> adLoaders = loaderPools.get(key);
            removeExpired(adLoaders);
            has = adLoaders != null && !adLoaders.isEmpty();
        }
        return has;
    }

    /** 清除缓存池中的缓存 */
    private void clearLoaders(String key) {
        if (key == null) {
            return;
        }

        if (key.startsWith(StringDecoder.decode(""))) {
            LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode(""));
        } else {
            LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode(""));
        }

        if (loaderPools.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> adLoaders = loaderPools.get(key);
            if (adLoaders != null) {
                adLoaders.clear();

                if (SceneAdSdk.isDebug()) {
                    if (key.startsWith(StringDecoder.decode(""))) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
                    } else {
                        LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
                    }
                }
            }
        }
    }


    /** 添加缓存预加载广告 */
    private void addLoader(String key, AdLoader original) {
        if (original == null) {
            return;
        }

        if (!original.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + original.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + original.getPositionId());
                }
            }
            return;
        }

        // 处理填充广告位缓存池的标记
        AdWorker worker = original.getTargetWorker();
        if (worker != null) {
            if (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest()) {
                original.setVADPosIdRequest();
            } else if (worker.isFillHighEcpmPoolMode()) {
                original.setHighEcpmPoolCache();
            }
        }

        AdLoader loader = original.toCache();

        ConcurrentSkipListSet<CachedAdLoader> adLoaders;
        if (loaderPools.containsKey(key)) {
            adLoaders = loaderPools.get(key);
            if (adLoaders == null) {
                adLoaders = new ConcurrentSkipListSet<>();
            }
        } else {
            adLoaders = new ConcurrentSkipListSet<>();
            // another thread may have put a set for this key since the check: that one is kept
            ConcurrentSkipListSet<CachedAdLoader> raced = loaderPools.putIfAbsent(key, adLoaders);
            if (raced != null) {
                adLoaders = raced;
            }
        }

        adLoaders.add(CachedAdLoader.create(loader));

        // 设置展示顺序：正常模式且有成功的加载器时从1开始，否则从0开始
        boolean isHitSource = false;
        if (worker != null) {
            isHitSource = worker.isNormalMode() && original.getSucceedLoader() != null;
        }
        assignImpressionOrder(adLoaders, isHitSource ? 1 : 0);

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId());
            }
        }
        // 保留有顺序的缓存池
        loaderPools.put(key, adLoaders);
        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
            } else {
                LogUtils.logi(TAG, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaders.toString());
            }
        }
    }


    private void assignImpressionOrder(ConcurrentSkipListSet<CachedAdLoader> adLoaders, int startOrder) {
        if (adLoaders == null) {
            return;
        }

        int impressionOrder = startOrder;
        Iterator<CachedAdLoader> iterator = adLoaders.iterator();

        while (iterator.hasNext()) {
            CachedAdLoader item = iterator.next();
            item.loader.setImpressionOrder(impressionOrder);
            impressionOrder++;
        }
    }

    public void cacheLoaderByMode(String positionId, int mode, AdLoader original) {
        if (mode == 1) {
            storeLoader(positionId, original);
        } else {
            putLoader(positionId, original);
        }
    }

    @Override
    public AdLoader getLoader(String key) {
        return takeLoader(key);
    }

    @Override
    public AdLoader getCachedLoader(String key) {
        return fetchLoader(key, true);
    }

    @Override
    public void putLoader(String key, AdLoader adLoader) {
        addLoader(key, adLoader);
    }

    @Override
    public void putCachedLoader(String key, AdLoader adLoader) {
        removeLoader(key, adLoader);
    }

    @Override
    public boolean containsLoader(String key) {
        return hasLoaders(key);
    }

    @Override
    public void removeLoader(String key) {
        clearLoaders(key);
    }

    @Override
    public AdLoader fetchLoader(String key) {
        return fetchLoader(StringDecoder.decode("") + key, true);
    }

    @Override
    public AdLoader peekLoader(String key) {
        return takeLoader(StringDecoder.decode("") + key);
    }

    @Override
    public void storeLoader(String key, AdLoader adLoader) {
        addLoader(StringDecoder.decode("") + key, adLoader);
    }

    @Override
    public void storeLoaderIfAbsent(String key, AdLoader adLoader) {
        removeLoader(StringDecoder.decode("") + key, adLoader);
    }

    @Override
    public boolean hasLoader(String key) {
        return hasLoaders(StringDecoder.decode("") + key);
    }

    @Override
    public void evictLoader(String key) {
        clearLoaders(StringDecoder.decode("") + key);
    }

    public String dumpPools() {
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(""));
        Iterator<String> keyIterator = loaderPools.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<CachedAdLoader> value = loaderPools.get(key);
            if (value != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(""));
                buffer.append(value.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    public String dumpPrefixedPools() {
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(""));
        Iterator<String> keyIterator = loaderPools.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (key.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<CachedAdLoader> value = loaderPools.get(key);
                if (value != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(""));
                    buffer.append(value.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        return buffer.toString();
    }

}
