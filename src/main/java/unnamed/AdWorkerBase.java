package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public abstract class AdWorkerBase extends AdLoader {
    private boolean useModule;

    protected AdWorkerBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String adSourceId) {
        super(context, adSource, positionConfigItem, adWorkerListener, params, adSourceId);
        useModule = positionConfigItem.isUseModule();
    }

    protected AdSlot createAdSlot() {
        if (useModule) {
            return createExpressSlot();
        } else {
            return createDefaultSlot();
        }
    }

    AdSlot createDefaultSlot() {
        return buildAdSlot(false);
    }

    AdSlot buildAdSlot(boolean expressAd) {
        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(makeRewardCallbackUserid()) //用户id
                .setMediaExtra(makeRewardCallbackExtraData()) //附加参数
                .setOrientation(TTAdConstant.VERTICAL); //期望视频的播放方向
        if (expressAd) {
            adBuilder.supportRenderControl();
        }
        AdSourceType curAdSource = getAdSourceType();
        if (curAdSource == AdSourceType.SPLASH) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int bannerWidth = bannerContainer.getWidth();
                int bannerHeight = bannerContainer.getHeight();
                if (bannerWidth > 0 && bannerHeight > 0) {
                    adBuilder.setImageAcceptedSize(bannerWidth, bannerHeight);
                } else {
                    adBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        return adBuilder.build();
    }

    AdSlot createExpressSlot() {
        return new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(makeRewardCallbackUserid()) //用户id
                .setMediaExtra(makeRewardCallbackExtraData()) //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
    }

    TTAdNative createAdNative2() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.createAdNative(context);
    }

    protected void applyEcpm(Map<String, Object> extraInfo) {
        try {
            Object objectPrice = extraInfo.get(StringDecoder.decode(""));
            double price = 0.0;
            //value可能是Integer或Double,需要根据类型判断
            if (objectPrice instanceof Integer) {
                Integer adPriceFen = (Integer) objectPrice;
                price = adPriceFen;
            } else if (objectPrice instanceof Double) {
                Double adPriceFen = (Double) objectPrice;
                price = adPriceFen;
            }
            //只有当ECPM>0的时候才认为获取到了ECPM
            if (price > 0) {
                price = price / 100;
                setCurADSourceEcpmPrice(price);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject data = null;
        try {
            JSONObject adUserInfoJSONObject = (JSONObject) getAdvertisersInformation();
            if (adUserInfoJSONObject != null && adUserInfoJSONObject.has(StringDecoder.decode(""))) {
                data = new JSONObject(adUserInfoJSONObject.optString(StringDecoder.decode(""),
                        StringDecoder.decode("")));

                data.put(StringDecoder.decode(""), adUserInfoJSONObject.optString(StringDecoder.decode(""), null));
                data.put(StringDecoder.decode(""), adUserInfoJSONObject.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e){
            e.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
            Object adTaget = getAdTarget();
            if (adTaget != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(adTaget.getClass().getName());
            }
        }finally {
            if (data != null) {
                mStatisticsAdBean.setAdAppName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(data.optString(StringDecoder.decode(""), null));
            }
        }
    }

    protected Object getAdTarget(){
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
