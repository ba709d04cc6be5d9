package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 插屏广告（全屏广告）管理者
 *
 */
public class InterstitialAdWorker extends GdtAdLoader {

    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        if (activity == null) {
            String errorMsg = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT)
                        .show();
            }
            return;
        }

        interstitialAd = new UnifiedInterstitialAD(activity, positionId,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        try {
                            if (property == 5) {
                                int ecpm = interstitialAd.getECPM();
                                if (ecpm != -1) {
                                    setCurADSourceEcpmPrice(ecpm / 100.0);
                                }
                            } else {
                                setCurADSourceEcpmPrice(Double.valueOf(interstitialAd.getECPMLevel()));
                            }
                        } catch (Exception e) {
                        }

                        loadSucceed = true;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }

                            @Override
                            public void onVideoLoading() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }

                            @Override
                            public void onVideoReady(long videoDuration) {
                                LogUtils.logi(null, StringDecoder.decode("") + videoDuration);
                            }

                            @Override
                            public void onVideoStart() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }

                            @Override
                            public void onVideoPause() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                }
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                LogUtils.logi(
                                        null,
                                        StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg()
                                                + StringDecoder.decode("") + adError.getErrorCode() : ""));
                            }

                            @Override
                            public void onVideoPageOpen() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }

                            @Override
                            public void onVideoPageClose() {
                                LogUtils.logi(null, StringDecoder.decode(""));
                            }
                        });
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {

                    }

                    @Override
                    public void onRenderFail() {

                    }
                });
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readInterstitialInfo();
    }

    protected JSONObject readInterstitialInfo() throws Throwable {
        Class<?> adConstructorClass = interstitialAd.getClass().getSuperclass().getSuperclass();
        Field normalAdField = adConstructorClass.getDeclaredField(StringDecoder.decode(""));
        normalAdField.setAccessible(true);
        Object normalAd = normalAdField.get(interstitialAd);

        Field caField = normalAd.getClass().getDeclaredField(StringDecoder.decode(""));
        caField.setAccessible(true);
        Object ca = caField.get(normalAd);

        Field hasVpField = ca.getClass().getDeclaredField(StringDecoder.decode(""));
        hasVpField.setAccessible(true);
        Object hasVp = hasVpField.get(ca);

        Object nd = null;
        if ((Boolean) hasVp) {
            Field ndField = ca.getClass().getDeclaredField(StringDecoder.decode(""));
            ndField.setAccessible(true);
            Object vp = ndField.get(ca);

            Field adField = vp.getClass().getDeclaredField(StringDecoder.decode(""));
            adField.setAccessible(true);
            Object ad = adField.get(vp);

            nd = ad;
        } else {
            Field impressionField = ca.getClass().getDeclaredField(StringDecoder.decode(""));
            impressionField.setAccessible(true);
            Object impression = impressionField.get(ca);

            Field adField = impression.getClass().getDeclaredField(StringDecoder.decode(""));
            adField.setAccessible(true);
            Object ad = adField.get(impression);

            nd = ad;
        }

        if (nd == null) {
            return null;
        }

        Method method;
        if (nd.getClass().getName().contains(StringDecoder.decode(""))) {
            method = nd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        } else {
            method = nd.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
        }

        JSONObject jsonObject = (JSONObject) method.invoke(nd);

        return jsonObject;
    }
}
