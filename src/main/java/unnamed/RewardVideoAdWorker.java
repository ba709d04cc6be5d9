package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends GdtAdLoader {

    private ExpressRewardVideoAD mRewardVideoAD;

    private boolean mECPMReported = false;
    /**
     * 展示请求
     */
    private boolean mShowRequested = false;

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void loadAfterInit() {
        mRewardVideoAD = createExpressRewardVideoAd(application, positionId, new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (mECPMReported) {
                    return;
                }
                mECPMReported = true;
                try {
                    if (property == 5) {
                        int ecpm = mRewardVideoAD.getECPM();
                        if (ecpm != -1) {
                            ///如果有就取
                            setCurADSourceEcpmPrice(ecpm / 100.0);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(mRewardVideoAD.getECPMLevel()));
                    }
                    //若不能获取都会抛出异常
                } catch (Exception e) {

                }
                loadSucceed = true;

            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
            }

            @Override
            public void onReward(Map<String, Object> o) {
                StringBuilder info = new StringBuilder();
                if (null != o && o.size() > 0) {
                    for (Map.Entry<String, Object> entry : o.entrySet()) {
                        info.append(String.format(StringDecoder.decode(""), entry.getKey(), entry.getValue()));
                    }
                }
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode("") + info.toString());
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onClick() {
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.class.getSimpleName() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                }
                loadNext();
            }
        });
        mRewardVideoAD.loadAD();
    }

    @Override
    public boolean isShow() {
        return mShowRequested || mRewardVideoAD != null && mRewardVideoAD.hasShown();
    }

    @Override
    protected void doShow(Activity activity) {

        if (mShowRequested) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        if (mRewardVideoAD != null) {
            //noinspection deprecation
            if (!mRewardVideoAD.hasShown()) {
                mShowRequested = true;
                mRewardVideoAD.showAD(activity);
            } else {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mRewardVideoAD != null) {
            mRewardVideoAD.destroy();
        }
    }

    /**
     * 返回当前广告的信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return this.getAdInfoJson();
    }

    protected JSONObject getAdInfoJson() throws
            Throwable {
        // 通过反射逐层读取SDK内部对象，最终取得广告数据的JSON
        Field secondField = mRewardVideoAD.getClass().getSuperclass().getSuperclass().
                getDeclaredField(StringDecoder.decode(""));
        secondField.setAccessible(true);
        Object fData = secondField.get(mRewardVideoAD);
        Field FDataField = fData.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        FDataField.setAccessible(true);
        Object nativeAD = FDataField.get(fData);
        Field innerField = nativeAD.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        innerField.setAccessible(true);
        Object innerData = innerField.get(nativeAD);
        Method jsonMethod = innerData.getClass().getSuperclass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) jsonMethod.invoke(innerData);
    }
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
