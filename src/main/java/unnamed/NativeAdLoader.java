package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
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

/**
 * @description 穿山甲原生模板
 */
public class NativeAdLoader extends AbstractAdLoader {


    private TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, params, sdkAdSourceId);
    }

    @Override
    protected void loadAfterInit() {
        getAdNative().loadNativeAd(createAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    nativeAd = list.get(0);
                    handleMediaExtraInfo(nativeAd.getMediaExtraInfo());
                    nativeAdData = new com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData(nativeAd, adListener, NativeAdLoader.this);
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    private AdSlot createAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1)
                .build();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }

    protected JSONObject readAdvertiserJson() throws Throwable {
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(nativeAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject advertiser = (JSONObject) method.invoke(object);
        return advertiser;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }
}
