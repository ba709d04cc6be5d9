package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.controller.AdContainerObserver;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWorker extends GdtAdLoader {
    private NativeExpressADView nativeAdView;


    public NativeExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }
    /**
     * 返回当前广告的信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return this.getAdInfoJson();
    }
    @Override
    protected void loadAfterInit() {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(application, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                positionId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    return;
                }
                nativeAdView = adList.get(0);
                try {
                    if (property == 5) {
                        int ecpm = nativeAdView.getBoundData().getECPM();
                        if (ecpm != -1) {
                            ///如果有就取
                            setCurADSourceEcpmPrice(ecpm / 100.0);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(nativeAdView.getBoundData().getECPMLevel()));
                    }
                    //若不能获取都会抛出异常
                } catch (Exception e) {

                }
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        });

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);

        nativeExpressAD.loadAD(1);

    }

    @Override
    protected void doShow(Activity activity) {

        if (nativeAdView == null || nativeAdView.getParent() != null || params == null) {
            return;
        }


        ViewGroup container = params.getBannerContainer();
        if (container == null) {
            return;
        }
        nativeAdView.render();
        container.addView(nativeAdView);
        //容器回调时销毁广告视图
        AdContainerObserver.observe(params.getBannerContainer(), () -> destroyAdView());
    }


    private void destroyAdView() {
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    protected JSONObject getAdInfoJson() throws
            Throwable {
        // 通过反射逐层读取SDK内部对象，最终取得广告数据的JSON
        Field secondField = nativeAdView.getClass().getDeclaredField(StringDecoder.decode(""));
        secondField.setAccessible(true);
        Object fData = secondField.get(nativeAdView);
        Class clazz = fData.getClass().getSuperclass().getSuperclass();
        if (clazz == null) {
            return null;
        }
        Field fDataField = clazz.getDeclaredField(StringDecoder.decode(""));
        fDataField.setAccessible(true);
        Object nativeAD = fDataField.get(fData);
        Field innerField = nativeAD.getClass().getDeclaredField(StringDecoder.decode(""));
        innerField.setAccessible(true);
        Object innerData = innerField.get(nativeAD);
        Method jsonMethod = innerData.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) jsonMethod.invoke(innerData);
    }
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
