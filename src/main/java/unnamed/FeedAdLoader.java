package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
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
 * @description 穿山甲信息流
 */
public class FeedAdLoader extends AbstractAdLoader {

    private TTFeedAd feedAd;

    public FeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, params, sdkAdSourceId);
    }


    @Override
    protected void loadAfterInit() {
        getAdNative().loadFeedAd(buildAdSlot(true), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (list == null || list.isEmpty()) {
                    loadNext();
                } else {
                    feedAd = list.get(0);
                    nativeAdData = new com.obraren.sceneadsdk.adcore.ad.data.result.CsjNativeAdData(feedAd, adListener,  FeedAdLoader.this);
                    handleMediaExtraInfo(list.get(0).getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // 信息流通过控件绑定
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }

    protected JSONObject readAdvertiserJson() throws Throwable {
        Field field = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(feedAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject advertiser = (JSONObject) method.invoke(object);
        return advertiser;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
}
