package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtNativeAdData;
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
 * 新插屏管理者（信息流）
 *
 */
public class NativeAdWorker extends GdtAdLoader {


    private NativeUnifiedADData nativeAd;

    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
    }


    @Override
    protected void loadAfterInit() {
        NativeUnifiedAD nativeADManager = new NativeUnifiedAD(application, positionId,
                new NativeADUnifiedListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        LogUtils.loge(AD_LOG_TAG,
                                StringDecoder.decode("")
                                        + adError.getErrorCode() + StringDecoder.decode("")
                                        + adError.getErrorMsg());
                        loadNext();
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        if (list == null || list.isEmpty()) {
                            loadNext();
                            return;
                        }
                        nativeAd = list.get(0);

                        try {
                            if (property == 5) {
                                int ecpm = nativeAd.getECPM();
                                if (ecpm != -1) {
                                    setCurADSourceEcpmPrice(ecpm / 100.0);
                                }
                            } else {
                                setCurADSourceEcpmPrice(Double.valueOf(nativeAd.getECPMLevel()));
                            }
                        } catch (Exception e) {
                        }

                        nativeAdData = new GdtNativeAdData(nativeAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                        loadSucceed = true;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
        nativeADManager.loadData(1);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readNativeInfo();
    }

    protected JSONObject readNativeInfo() throws Throwable {
        Field dataField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        dataField.setAccessible(true);
        Object data = dataField.get(nativeAd);

        Field ndField = data.getClass().getDeclaredField(StringDecoder.decode(""));
        ndField.setAccessible(true);
        Object nd = ndField.get(data);


        Method method = nd.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) method.invoke(nd);

        return jsonObject;
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
