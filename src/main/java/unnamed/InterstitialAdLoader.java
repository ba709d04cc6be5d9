package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 广点通开屏广告加载器
 */
public class InterstitialAdLoader extends GdtAdLoader {

    private SplashAD splashAd;
    private boolean splashLoaded;
    private boolean videoFinished;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfo();
    }

    public InterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, appId);
    }

    @Override
    protected void loadAfterInit() {

        int fetchDelay = 5000;

        splashAd = new SplashAD(context, getPositionId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int errorCode = 500;
                String errorMsg = "";

                if (null != adError) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }

                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);

                loadSucceed = false;

                if (splashLoaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }

                    showFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);

                    loadNext();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (millisUntilFinished > 900) return;

                // 倒计时不足900毫秒时只通知一次视频结束
                if (adListener != null && !videoFinished) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + l);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                try {
                    if (property == 5) {
                        int ecpm = splashAd.getECPM();
                        if (ecpm != -1) {
                            setCurADSourceEcpmPrice(ecpm / 100.0);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(splashAd.getECPMLevel()));
                    }
                } catch (Exception e) {}

                splashLoaded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, fetchDelay);

        splashAd.fetchAdOnly();
    }

    private void showInBannerContainer(Activity activity) {
        boolean canShow = false;
        boolean hasBannerContainer = params != null && params.getBannerContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();

        if (hasBannerContainer && params.getBannerContainer().isAttachedToWindow() && activityAlive) {
            canShow = true;
        }

        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + canShow);

        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils.loge(null, StringDecoder.decode(""));

            loadSucceed = false;
            loadNext();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        showInBannerContainer(activity);
    }

    protected JSONObject getAdInfo() throws Throwable {
        Field wrapperField = splashAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        wrapperField.setAccessible(true);
        Object wrapper = wrapperField.get(splashAd);

        Field delegateField = wrapper.getClass().getDeclaredField(StringDecoder.decode(""));
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(wrapper);

        Field implField = delegate.getClass().getDeclaredField(StringDecoder.decode(""));
        implField.setAccessible(true);
        Object impl = implField.get(delegate);

        Field targetField = impl.getClass().getDeclaredField(StringDecoder.decode(""));
        targetField.setAccessible(true);
        Object target = targetField.get(impl);

        Method infoMethod = target.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) infoMethod.invoke(target);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
