package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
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
 * 横幅广告管理者
 *
 */
public class BannerAdWorker extends GdtAdLoader {

    private UnifiedBannerView bannerView;

    /** 广告没有 仅需要处理一次 */
    private boolean noAdHandled;

    public BannerAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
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

        bannerView = new UnifiedBannerView(activity, positionId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode());
                if (!noAdHandled) {
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    noAdHandled = true;
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADReceive() {
                try {
                    if (property == 5) {
                        if (bannerView.getECPM() != -1) {
                            setCurADSourceEcpmPrice(bannerView.getECPM() / 100.0);
                        }
                    } else {
                        setCurADSourceEcpmPrice(Double.valueOf(bannerView.getECPMLevel()));
                    }
                } catch (Exception e) {
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // 设置广告轮播时的广告刷新频率
        bannerView.setRefresh(30);
        bannerView.loadAD();
    }

    @Override
    protected void doShow(Activity activity) {
        if (bannerView != null && params != null && params.getBannerContainer() != null
                && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    bannerView.removeOnAttachStateChangeListener(this);
                    destroy();
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.logi(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readBannerInfo();
    }

    protected JSONObject readBannerInfo() throws Throwable {
        Field clientAdField = bannerView.getClass().getDeclaredField(StringDecoder.decode(""));
        clientAdField.setAccessible(true);
        Object clientAd = clientAdField.get(bannerView);

        Class<?> abstractAdapterClass = clientAd.getClass().getSuperclass().getSuperclass();
        Field apField = abstractAdapterClass.getDeclaredField(StringDecoder.decode(""));
        apField.setAccessible(true);
        Object ap = apField.get(clientAd);

        Field adapterField = ap.getClass().getDeclaredField(StringDecoder.decode(""));
        adapterField.setAccessible(true);
        Object adapter = adapterField.get(ap);

        Field adField = adapter.getClass().getDeclaredField(StringDecoder.decode(""));
        adField.setAccessible(true);
        Object ad = adField.get(adapter);
        if (ad == null) {
            return null;
        }

        Field dataField = ad.getClass().getDeclaredField(StringDecoder.decode(""));
        dataField.setAccessible(true);
        Object data = dataField.get(ad);

        Class<?> adConstructorClass = data.getClass().getSuperclass().getSuperclass();
        Field normalAdField = adConstructorClass.getDeclaredField(StringDecoder.decode(""));
        normalAdField.setAccessible(true);
        Object normalAd = normalAdField.get(data);

        Field detailField = normalAd.getClass().getDeclaredField(StringDecoder.decode(""));
        detailField.setAccessible(true);
        Object detail = detailField.get(normalAd);

        Method method = detail.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) method.invoke(detail);

        return jsonObject;
    }


}
