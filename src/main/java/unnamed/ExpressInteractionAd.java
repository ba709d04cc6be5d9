package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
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
 * 模板插屏广告
 */
public class ExpressInteractionAd extends AdWorkerBase {
    private TTNativeExpressAd expressAd;

    private int adStyle;

    public ExpressInteractionAd(Context context, AdSource sceneAdPlan, PositionConfigBean.PositionConfigItem positionConfig,
                               IAdListener adListener, AdWorkerParams params, String chainId) {
        super(context, sceneAdPlan, positionConfig, adListener, params, chainId);
        adStyle = positionConfig.getAdStyle();
    }

    @Override
    protected void loadAfterInit() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, heightForStyle(350)) // 期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        getAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                loadFailStat(code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                expressAd = ads.get(0);

                handleMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressInteractionAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG,
                                StringDecoder.decode("")
                                + msg);
                        loadNext();
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                expressAd.render();

            }
        });

    }

    // 按广告样式对应的宽高比计算高度
    private int heightForStyle(int adWidth) {
        if (adStyle == 52) {
            return adWidth;

        } else if (adStyle == 53) {
            return adWidth / 2 * 3;

        } else if (adStyle == 54) {
            return adWidth / 3 * 2;

        } else {
            return 0;
        }

    }

    @Override
    protected void doShow(Activity activity) {
        if (expressAd != null && activity != null) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertisersJson();
    }

    // 通过反射读取广告内部的数据对象，并转换为 JSONObject
    protected JSONObject readAdvertisersJson() throws Throwable {
        Field innerField = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        innerField.setAccessible(true);

        Object inner = innerField.get(expressAd);
        Method jsonMethod = inner.getClass().getDeclaredMethod(StringDecoder.decode(""));

        return (JSONObject) jsonMethod.invoke(inner);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
