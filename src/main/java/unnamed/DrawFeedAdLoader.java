package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.DrawFeedNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.VideoDrawStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲返回样式为视频播放的信息流广告展示
 *
 */
public class DrawFeedAdLoader extends AdWorkerBase {

    private TTDrawFeedAd drawFeedAd;


    @Override 
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertisersInfo();
    }

    public DrawFeedAdLoader(Context application, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String posId) {
        super(application, adSource, positionConfig, adListener, params, posId);
    }

    @Override
    protected void loadAfterInit() {
        getTTAdNative().loadDrawFeedAd(getAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                drawFeedAd = list.get(0);
                setMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new DrawFeedNativeAdData(drawFeedAd, adListener, DrawFeedAdLoader.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override 
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        INativeAdRender nativeAdRender = super.wrapperRender(render);
        if (nativeAdRender instanceof VideoDrawStyle) {
            return nativeAdRender;
        }
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null) {
            return nativeAdRender;
        }
        VideoDrawStyle drawRender = new VideoDrawStyle(application, bannerContainer);
        if (params.getDrawVideoBtnColors() != null) {
            drawRender.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            drawRender.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        return drawRender;
    }

    @Override 
    protected void doShow(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    /**
     * 通过反射在穿山甲的jar包里获取广告的广告主信息
     *
     * @return 广告主信息
     * @throws Throwable 反射失败时抛出
     */
    protected JSONObject readAdvertisersInfo() throws Throwable {
        Field material =
                drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        material.setAccessible(true);
        Object materialObject = material.get(drawFeedAd);
        Method toJsonObject = materialObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) toJsonObject.invoke(materialObject);
    }

    @Override 
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

}
