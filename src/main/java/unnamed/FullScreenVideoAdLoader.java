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
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdStyle29;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends GdtAdLoader {
    private NativeUnifiedADData unifiedAdData;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfo();
    }

    public FullScreenVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, appId);
    }

    @Override
    protected void loadAfterInit() {
        NativeUnifiedAD unifiedAD = new NativeUnifiedAD(application, positionId, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

                loadNext();

                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && !list.isEmpty()) {
                    unifiedAdData = list.get(0);

                    try {
                        if (property == 5) {
                            int ecpm = unifiedAdData.getECPM();
                            if (ecpm != -1) {
                                setCurADSourceEcpmPrice(ecpm / 100.0);
                            }
                        } else {
                            setCurADSourceEcpmPrice(Double.valueOf(unifiedAdData.getECPMLevel()));
                        }
                    } catch (Exception e) {
                    }

                    nativeAdData = new GdtNativeAdData(unifiedAdData, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    loadSucceed = true;
                    if (adListener != null){
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }
        });

        unifiedAD.loadData(1);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        if (render instanceof NativeAdStyle29) {
            fillAdAppInfo((NativeAdStyle29) render);
        }
        return super.wrapperRender(render);
    }

    public void fillAdAppInfo(NativeAdStyle29 adStyle29) {
        if (unifiedAdData != null && unifiedAdData.getAppMiitInfo() != null) {
            adStyle29.setAdAppVersionName(unifiedAdData.getAppMiitInfo().getVersionName());
            adStyle29.setAdAppAuthorName(unifiedAdData.getAppMiitInfo().getAuthorName());
            adStyle29.setAdAppPrivacyAgreement(unifiedAdData.getAppMiitInfo().getPrivacyAgreement());
            adStyle29.setAdAppPermissions(unifiedAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    protected JSONObject getAdInfo() throws Throwable {
        Field wrapperField = unifiedAdData.getClass().getDeclaredField(StringDecoder.decode(""));
        wrapperField.setAccessible(true);
        Object wrapper = wrapperField.get(unifiedAdData);

        Field targetField = wrapper.getClass().getDeclaredField(StringDecoder.decode(""));
        targetField.setAccessible(true);
        Object target = targetField.get(wrapper);

        Method infoMethod = target.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) infoMethod.invoke(target);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
