package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAdRenderWrapper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.AdSourceTypeUtils;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 广点通基类
 *
 */
public abstract class GdtAdLoader extends AdLoader {

    protected Activity activity;

    public GdtAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                       IAdListener adListener, AdWorkerParams params, String posId) {
        super(context, adSource, positionConfig, adListener, params, posId);
        this.activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.getAdSourceType(this);
    }

    /**
     * AppID
     * @return AppID
     */
    public String getAppId2() {
        return ((GDTSource)getSource()).getAppId();
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    /**
     * 包装render
     *
     * @param render  源
     * @return 包装完成的render
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(context, posId, listener);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData()).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    protected ExpressRewardVideoAD createExpressRewardVideoAd(Context context, String posId, ExpressRewardVideoAdListener listener) {
        ExpressRewardVideoAD rewardVideoAD = new ExpressRewardVideoAD(context, posId, listener);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData()).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertisersInfo = null;
        try {
            JSONObject object = (JSONObject) getAdvertisersInformation();
            if (object != null) {
                advertisersInfo = new JSONObject();
                advertisersInfo.put(StringDecoder.decode(""),
                        object.optString(StringDecoder.decode(""), null));
                advertisersInfo.put(StringDecoder.decode(""),
                        object.optString(StringDecoder.decode(""), null));
                advertisersInfo.put(StringDecoder.decode(""),
                        object.optString(StringDecoder.decode(""), null));

                JSONObject stringObject = new JSONObject(object.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                advertisersInfo.put(StringDecoder.decode(""),
                        stringObject.optString(StringDecoder.decode(""), null));

                advertisersInfo.put(StringDecoder.decode(""),
                        stringObject.optString(StringDecoder.decode(""), null));

            }

            if (advertisersInfo == null){
                return;
            }
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
                LogUtils.loge(null, StringDecoder.decode(""));
            } finally {
                if (advertisersInfo != null) {
                    mStatisticsAdBean.setAdAppName(advertisersInfo.optString(StringDecoder.decode(""), null));
                    mStatisticsAdBean.setAdAppDeveloperName(advertisersInfo.optString(StringDecoder.decode(""), null));
                    mStatisticsAdBean.setAdAppPackageName(advertisersInfo.optString(StringDecoder.decode(""), null));
                    mStatisticsAdBean.setAdDesc(advertisersInfo.optString(StringDecoder.decode(""), null));
                    mStatisticsAdBean.setAdTitle(advertisersInfo.optString(StringDecoder.decode(""), null));
                }
            }
            return;
        }

        mStatisticsAdBean.setAdAppName(advertisersInfo.optString(StringDecoder.decode(""), null));
        mStatisticsAdBean.setAdAppDeveloperName(advertisersInfo.optString(StringDecoder.decode(""), null));
        mStatisticsAdBean.setAdAppPackageName(advertisersInfo.optString(StringDecoder.decode(""), null));
        mStatisticsAdBean.setAdDesc(advertisersInfo.optString(StringDecoder.decode(""), null));
        mStatisticsAdBean.setAdTitle(advertisersInfo.optString(StringDecoder.decode(""), null));

    }
}
