package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告加载器
 */
public class BannerAdLoader extends GdtAdLoader {

    private RewardVideoAD rewardVideoAd;

    private boolean loaded = false;
    private boolean shown = false;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfo();
    }

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, appId);
    }

    @Override
    protected void loadAfterInit() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (loaded) {
                    return;
                }

                loaded = true;

                try {
                    if (property == 5) {
                        int ecpm = rewardVideoAd.getECPM();
                        if (ecpm != -1) {
                            setCurADSourceEcpmPrice(ecpm / 100.0);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(rewardVideoAd.getECPMLevel()));
                    }
                } catch (Exception e) {
                }

                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode(""));

                String rewardBundleKey = StringDecoder.decode("");
                Object reward = map.get(rewardBundleKey);

                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + reward);

                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, BannerAdLoader.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (adError != null ? adError.getErrorMsg() : ""));

                if (null == adError) {
                    return;
                }

                if (loaded) {
                    showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                } else {
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    loadNext();
                }
            }
        };

        rewardVideoAd = createRewardVideoAd(application, positionId, rewardVideoADListener);
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean isShow() {
        if (shown) {
            return true;
        }

        if (rewardVideoAd != null && rewardVideoAd.hasShown()) {
            return true;
        }

        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        if (shown) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                shown = true;

                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        }
    }

    protected JSONObject getAdInfo() throws Throwable {
        Field wrapperField = rewardVideoAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        wrapperField.setAccessible(true);
        Object wrapper = wrapperField.get(rewardVideoAd);

        Field delegateField = wrapper.getClass().getDeclaredField(StringDecoder.decode(""));
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(wrapper);

        Field targetField = delegate.getClass().getDeclaredField(StringDecoder.decode(""));
        targetField.setAccessible(true);
        Object target = targetField.get(delegate);

        Method infoMethod = target.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) infoMethod.invoke(target);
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
