package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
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
 * 广点通模版插屏Loader
 */
public
class GdtInterstitialLoader extends GdtAdLoader
{

    private UnifiedInterstitialAD unifiedInterstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfoJson();
    }

    public GdtInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, item, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        if (activity == null) {
            String message = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, message);
            loadNext();
            loadFailStat(message);
            if(SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        unifiedInterstitialAd = new UnifiedInterstitialAD(
                activity, // 展示广告的Activity
                positionId,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        // 广告数据加载成功回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        try {
                            if(property == 5)
                            {
                                int ecpm = unifiedInterstitialAd.getECPM();
                                if(ecpm != -1)
                                {
                                    setCurADSourceEcpmPrice(ecpm / 100.0);
                                }
                            }
                            else
                            {
                                setCurADSourceEcpmPrice(Double.valueOf(unifiedInterstitialAd.getECPMLevel()));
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

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // 广告加载失败回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {
                        // 广告打开回调
                    }

                    @Override
                    public void onADExposure() {
                        // 广告在屏幕中曝光回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        // 广告点击回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {
                        // 广告离开应用回调

                    }

                    @Override
                    public void onADClosed() {
                        // 广告关闭回调
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onRenderSuccess() {
                        // 渲染成功回调
                    }
                    @Override
                    public void onRenderFail() {
                        // 渲染失败回调
                    }
                });


        unifiedInterstitialAd.loadAD();
    }

    @Override
    protected void doShow(Activity activity) {
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.show(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.destroy();
        }
    }

    // 通过反射读取广告的原始JSON数据
    protected JSONObject getAdInfoJson() throws Throwable {
        Field field = unifiedInterstitialAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object adDelegate = field.get(unifiedInterstitialAd);

        field = adDelegate.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object adImpl = field.get(adDelegate);
        field = adImpl.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        boolean isv4 = (boolean) field.get(adImpl);

        Object advertObj;
        if (isv4) {
            field = adImpl.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object v4a = field.get(adImpl);
            field = v4a.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            advertObj = field.get(v4a);
        } else {
            field = adImpl.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object v3a = field.get(adImpl);
            field = v3a.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            advertObj = field.get(v3a);
        }

        if (advertObj == null)
            return null;

        if (advertObj.getClass().getName().contains(StringDecoder.decode(""))) {
            Method getRawJson = advertObj.getClass().getDeclaredMethod(StringDecoder.decode(""));
            return (JSONObject) getRawJson.invoke(advertObj);
        } else {
            Method getRawJson = advertObj.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
            return (JSONObject) getRawJson.invoke(advertObj);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
