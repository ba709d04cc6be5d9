package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 激励视频
 *
 */
public class RewardVideoAd extends AdWorkerBase {
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    public RewardVideoAd(Context context, AdSource sceneAdPlan, PositionConfigBean.PositionConfigItem positionConfig,
                         IAdListener adListener, AdWorkerParams params, String chainId) {
        super(context, sceneAdPlan, positionConfig, adListener, params, chainId);
    }

    @Override
    protected void loadAfterInit() {
        getAdNative().loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAd.this.toString()
                        + StringDecoder.decode("") + sceneAdId
                        + StringDecoder.decode("") + positionId
                        + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString()
                        + StringDecoder.decode("")
                        + sceneAdId + StringDecoder.decode("") + positionId);
                rewardVideoAd = ad;

                handleMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());

                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAd.this));
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("")
                                + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString()
                                + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString()
                                + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAd.this.toString()
                                + StringDecoder.decode("")
                                + sceneAdId + StringDecoder.decode("") + positionId);

                        VideoAdFloatController.getIns(application).hideTip();

                        showFailStat(StringDecoder.decode(""));

                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };

                rewardVideoAd.setRewardAdInteractionListener(rewardListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd == null || activity == null) {
            return;
        }

        rewardVideoAd.setRewardAdInteractionListener(rewardListener);
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertisersJson();
    }

    // 通过反射读取广告内部的数据对象，并转换为 JSONObject
    protected JSONObject readAdvertisersJson() throws Throwable {
        Field innerField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        innerField.setAccessible(true);

        Object inner = innerField.get(rewardVideoAd);
        Method jsonMethod = inner.getClass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) jsonMethod.invoke(inner);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
