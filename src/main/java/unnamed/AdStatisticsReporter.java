package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.controller.StatisticsController;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdLoaderConfig;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.AppChannelUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.SensorsDataUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;
import com.obraren.vipgift.StringDecoder;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据埋点
 */
public class AdStatisticsReporter {
    protected String logTag = StringDecoder.decode("");

    /**
     * 静态内部类
     */
    private static class Holder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    /**
     * 获取上报事件实例
     */
    private static AdStatisticsReporter getInstance() {
        return AdStatisticsReporter.Holder.INSTANCE;
    }

    private final Map<String, Object> deviceInfo = createDeviceInfo();

    private AdStatisticsReporter() {

    }

    public static String getAppChannel() {
        return AppChannelUtils.getAppChannel();
    }

    /**
     * 上报事件
     *
     * @param e 公共基础参数
     */
    public static void reportEvent(com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsEventBean e) {
        String eventJson = JSON.toJSONString(e);

        try {
            JSONObject eventObject = new JSONObject(eventJson);
            getInstance().uploadEvent(StringDecoder.decode(""), eventObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 上传广告请求事件
     */
    public static void reportAdRequest(StatisticsAdBean statisticsAdBean) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultCode());
            eventObj.put(StringDecoder.decode(""), AdLoaderConfig.getInstance().getConfigValue());
            eventObj.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
    }

    /**
     * 广告位优化变化事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());
            eventObj.put(StringDecoder.decode(""), AdLoaderConfig.getInstance().getConfigValue());
            eventObj.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
    }

    /**
     * 分层策略请求事件
     */
    public static void reportStrategyRequest(StatisticsAdBean statisticsAdBean) {
        JSONObject eventObj = new JSONObject();
        try {
            putPositionFields(statisticsAdBean, eventObj);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultCode());//取配置结果
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultMessage());//取配置结果
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
    }

    /**
     * 拉取到广告事件
     */
    public static void reportAdLoaded(StatisticsAdBean statisticsAdBean, long selectStrategyTime) {
        JSONObject eventObj = new JSONObject();
        try {
            putPositionFields(statisticsAdBean, eventObj);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpm());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpmReveal());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFillCount());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getPriority());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getWeight());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStratifyBestWaiting());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            eventObj.put(StringDecoder.decode(""), selectStrategyTime);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());

            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCacheSourceId());
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementEcpm());
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementPriority());

            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCurrentSourceId());
            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementEcpm());
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementPriority());

            if (statisticsAdBean.getCacheTake() > 0L) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCacheTake());
            }

            getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告错误事件
     */
    public static void reportAdError(StatisticsAdBean statisticsAdBean, int errorCode, String errorMessage) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject eventObj = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, eventObj);
            eventObj.put(StringDecoder.decode(""), errorCode);
            eventObj.put(StringDecoder.decode(""), errorMessage);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());

            getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告展示事件
     *
     * @param statisticsAdBean 广告数据bean
     */
    public static void reportAdImpression(StatisticsAdBean statisticsAdBean, int errorCode, String errorMessage) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject eventObj = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, eventObj);
            eventObj.put(StringDecoder.decode(""), errorCode);
            eventObj.put(StringDecoder.decode(""), errorMessage);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getImpressionType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getImpressionOrder());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }

            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdImpressionTake());
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getTodayImpTimes());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getTotalImpTimes());

            if (errorCode == 200) {
                getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
            } else {
                //曝光失败事件
                getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告胜出事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdWin(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject eventObj = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, eventObj);
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getImpressionType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getImpressionOrder());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }

            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdImpressionTake());
            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }

            getInstance().uploadEvent(StringDecoder.decode(""), eventObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告点击事件
     *
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdClick(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adClick = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, adClick);
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                adClick.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getAdClickTake());

            getInstance().uploadEvent(StringDecoder.decode(""), adClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告缓存事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdCacheEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adCacheObj = new JSONObject();
        putBeanFields(statisticsAdBean, adCacheObj);

        getInstance().uploadEvent(StringDecoder.decode(""), adCacheObj);
    }

    /**
     * 广告视频使用广告缓存事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdCacheHit(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adCacheHitObj = new JSONObject();
        putBeanFields(statisticsAdBean, adCacheHitObj);

        getInstance().uploadEvent(StringDecoder.decode(""), adCacheHitObj);
    }

    /**
     * 广告视频预加载事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdPreload(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adCacheObj = new JSONObject();
        putBeanFields(statisticsAdBean, adCacheObj);

        getInstance().uploadEvent(StringDecoder.decode(""), adCacheObj);
    }

    /**
     * 广告视频加载完成事件
     *
     * @param statisticsAdBean
     */
    public static void reportAdRequestFinish(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adCacheObj = new JSONObject();
        putBeanFields(statisticsAdBean, adCacheObj);

        getInstance().uploadEvent(StringDecoder.decode(""), adCacheObj);
    }

    /**
     * 广告视频播放完成事件
     *
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adClick = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, adClick);
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getAdRewardTake());

            getInstance().uploadEvent(StringDecoder.decode(""), adClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告奖励关闭事件
     *
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adClick = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, adClick);
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getAdRewardCloseTake());

            getInstance().uploadEvent(StringDecoder.decode(""), adClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告播放关闭事件
     *
     * @param statisticsAdBean 统计数据bean
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adClick = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, adClick);
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            adClick.put(StringDecoder.decode(""), statisticsAdBean.getAdCloseTake());

            getInstance().uploadEvent(StringDecoder.decode(""), adClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装广告位参数信息
     *
     * @param statisticsAdBean 统计数据bean
     * @param eventObj         事件
     */
    private static void putPositionFields(StatisticsAdBean statisticsAdBean, JSONObject eventObj) {
        try {
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getPositionId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPosDbId());
            String vAdPosId = statisticsAdBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
            } else {
                eventObj.put(StringDecoder.decode(""), vAdPosId);
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPosName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPositionType());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdPositionTypeName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getShowLimit());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getEcpmLimit());
            eventObj.put(StringDecoder.decode(""), AdLoaderConfig.getInstance().getConfigValue());
            eventObj.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装字段信息
     *
     * @param statisticsAdBean 统计数据bean
     * @param eventObj         事件
     */
    private static void putBeanFields(StatisticsAdBean statisticsAdBean, JSONObject eventObj) {
        putPositionFields(statisticsAdBean, eventObj);
        try {
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getSourceId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getPlacementId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getMediation());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getMediationId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getStgType());

            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                eventObj.put(StringDecoder.decode(""), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdDesc());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdIcon())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdIcon());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdImage())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdImage());
            }
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                eventObj.put(StringDecoder.decode(""),
                        statisticsAdBean.getPromotionPrdEcpm());
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpm());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpmReveal());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdType());
            String adStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                eventObj.put(StringDecoder.decode(""), adStyleName);
            }
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdStyle());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdMode());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getPriority());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getWeight());
            eventObj.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());

            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdSdkVersionCode());
                eventObj.put(StringDecoder.decode(""), statisticsAdBean.getAdSdkVersionName());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传广告数据
     *
     * @param eventName 事件名称
     * @param eventObj  事件内容
     */
    public void uploadEvent(String eventName, JSONObject eventObj) {
        try {
            JSONObject commonData = new JSONObject(deviceInfo);
            Context context = SceneAdSdk.getApplication();
            String channel = NetworkTypeNames.getNetworkTypeName(context);
            commonData.put(StringDecoder.decode(""), channel);
            String city = com.obraren.sceneadsdk.base.services.ServiceManager.getService(ISdkConfigService.class).getCity();
            commonData.put(StringDecoder.decode(""), city);
            Timestamp currentTime = new Timestamp(System.currentTimeMillis());
            commonData.put(StringDecoder.decode(""), currentTime.toString());
            SensorsDataUtils.mergeJSONObject(eventObj, commonData);

            //如果是debug环境，Log到控制台
            if (SceneAdSdk.isDebug()) {
                JSONObject object = new JSONObject();
                object.put(eventName, eventObj);

                LogUtils.logd(logTag, JsonUtils.formatJson(object.toString()));
            }

            boolean isTrue = channel.equals(StringDecoder.decode(""));
            commonData.put(StringDecoder.decode(""), isTrue);
            commonData.put(StringDecoder.decode(""), channel);
            commonData.put(StringDecoder.decode(""), true);

            // 埋点上报
            StatisticsController.getInstance(SceneAdSdk.getApplication())
                    .upload(eventName, commonData);
            // 第三方埋点接口
            if (eventName.equals(StringDecoder.decode(""))
                    || eventName.equals(StringDecoder.decode(""))) {
                ThirdPartyStatistics
                        .getInstance()
                        .execUpload(SceneAdSdk.getApplication(), eventName, commonData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建设备公共数据
     *
     * @return 返回数据参数
     */
    private Map<String, Object> createDeviceInfo() {
        Map<String, Object> customProperties = new HashMap<>();
        customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customProperties.put(StringDecoder.decode(""), Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        customProperties.put(StringDecoder.decode(""), Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        customProperties.put(StringDecoder.decode(""), SensorsDataUtils.getBluetoothVersion());
        customProperties.put(StringDecoder.decode(""), SensorsDataUtils.getBluetoothVersion());

        customProperties.put(StringDecoder.decode(""), Build.BRAND);
        if (TextUtils.isEmpty(Build.MODEL)) {
            customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
            customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            customProperties.put(StringDecoder.decode(""), Build.MODEL.trim());
            customProperties.put(StringDecoder.decode(""), Build.MODEL.trim());
        }

        try {
            PackageManager manager = SceneAdSdk.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            customProperties.put(StringDecoder.decode(""), info.versionName);
            customProperties.put(StringDecoder.decode(""), info.versionCode);
            customProperties.put(StringDecoder.decode(""), info.versionName);
        } catch (Exception e) {
        }

        DisplayMetrics dm = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;

        try {
            Display display = ((WindowManager) SceneAdSdk.getApplication().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotate = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                w_screen = point.x;
                h_screen = point.y;
            }

            customProperties.put(StringDecoder.decode(""),
                    SensorsDataUtils.getNaturalWidth(rotate, w_screen, h_screen));
            customProperties.put(StringDecoder.decode(""),
                    SensorsDataUtils.getNaturalHeight(rotate, w_screen, h_screen));
            customProperties.put(StringDecoder.decode(""),
                    SensorsDataUtils.getNaturalWidth(rotate, w_screen, h_screen));
            customProperties.put(StringDecoder.decode(""),
                    SensorsDataUtils.getNaturalHeight(rotate, w_screen, h_screen));
        } catch (Exception e) {
            customProperties.put(StringDecoder.decode(""), w_screen);
            customProperties.put(StringDecoder.decode(""), h_screen);
            customProperties.put(StringDecoder.decode(""), w_screen);
            customProperties.put(StringDecoder.decode(""), h_screen);
        }

        String id = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        if (!TextUtils.isEmpty(id)) {
            customProperties.put(StringDecoder.decode(""), id);
            customProperties.put(StringDecoder.decode(""), id);
        }

        customProperties.put(StringDecoder.decode(""), SceneAdSdk.getPrdid());
        customProperties.put(StringDecoder.decode(""), 636);
        customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return Collections.unmodifiableMap(customProperties);
    }
}
