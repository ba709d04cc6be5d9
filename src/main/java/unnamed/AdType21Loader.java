package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.ToutiaoNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 非模板 原生广告
 */
public class AdType21Loader extends AdWorkerBase {
    private TTNativeAd nativeAd;

    public AdType21Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfigItem, listener, params, requestId);
    }

    @Override
    protected void loadAfterInit() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();

        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }

                nativeAd = ads.get(0);
                applyEcpm(nativeAd.getMediaExtraInfo());
                nativeAdData = new ToutiaoNativeAdData(nativeAd, adListener, AdType21Loader.this);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }
        });

    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdInfoJson();
    }

    /**
     * 读取广告信息
     *
     * @return 广告信息
     * @throws Throwable
     */
    protected JSONObject readAdInfoJson() throws Throwable {
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);

        Object adObject = field.get(nativeAd);
        Method method = adObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(adObject);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroy();
    }
}
