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
 * 广告banner（模板）
 */
public class AdType20Loader extends AdWorkerBase
{

    private TTNativeExpressAd expressAd;

    protected int adHeight = 0;
    public AdType20Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String requestId)
    {
        super(context, adSource, positionConfigItem, listener, params, requestId);
    }

    @Override
    protected void loadAfterInit() {
        int imageWidth = 320;
        // 使用banner广告位
        if(params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int paddingLeft = bannerContainer.getWidth()  - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if(paddingLeft > 0) {
                // 穿山甲需要的单位是dp，而不是px
                imageWidth = PxUtils.px2dip(paddingLeft);
            }
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imageWidth, adHeight)
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative ttAdManager = createAdNative2();
        ttAdManager.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailStat(code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);

                applyEcpm(expressAd.getMediaExtraInfo());

                expressAd.setSlideIntervalTime(2000);
                expressAd.setDownloadListener(new AdDownloadListener(AdType20Loader.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if(adListener != null) {
                            adListener.onAdClicked();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        loadNext();

                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                        if(adListener != null) {
                            adListener.onAdLoaded();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }
                });
                expressAd.render();
            }
        });
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        return readAdInfoJson();
    }

    /**
     * 读取广告信息
     *
     * @return 广告信息
     * @throws Throwable
     */
    protected JSONObject readAdInfoJson() throws Throwable {
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object adObject = field.get(expressAd);

        Method method = adObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(adObject);
    }

    @Override
    protected void doShow(Activity activity) {
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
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
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (expressAd != null)
        {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
