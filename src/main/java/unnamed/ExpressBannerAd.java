package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 模板信息流广告
 */
public class ExpressBannerAd extends AdWorkerBase {
    private TTNativeExpressAd expressAd;

    public ExpressBannerAd(Context context, AdSource sceneAdPlan, PositionConfigBean.PositionConfigItem positionConfig,
                          IAdListener adListener, AdWorkerParams params, String chainId) {
        super(context, sceneAdPlan, positionConfig, adListener, params, chainId);
    }

    @Override
    protected void loadAfterInit() {

        int width = 320;

        if (params != null && params.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            int parentWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (parentWidth > 0) {
                width = PxUtils.px2dip(parentWidth);
            }
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0) // 期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.loge(AD_LOG_TAG,
                        StringDecoder.decode("")
                        + code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }

                LogUtils.logi(AD_LOG_TAG,
                        StringDecoder.decode(""));

                expressAd = ads.get(0);

                handleMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        loadFailStat(code + StringDecoder.decode("") + msg);
                        LogUtils.loge(AD_LOG_TAG,
                                StringDecoder.decode("")
                                + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.logi(AD_LOG_TAG,
                                StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });

                expressAd.render();

            }
        });

    }

    @Override
    protected void doShow(Activity activity) {
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG,
                    StringDecoder.decode(""));
            return;
        }
        // nothing to show when the load failed or destroy has released the ad
        if (expressAd == null) {
            return;
        }

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (expressAd != null) {
                    ViewUtils.removeParent(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }
        });

        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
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
