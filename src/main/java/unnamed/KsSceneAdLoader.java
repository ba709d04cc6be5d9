package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手SDK广告加载基类
 */
public abstract class KsSceneAdLoader extends AdLoader {
    public KsSceneAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    KsScene buildScene() {
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> callBackExt = new HashMap<>();
        callBackExt.put(StringDecoder.decode(""), makeRewardCallbackUserid());//回调所需的用户id
        callBackExt.put(StringDecoder.decode(""), makeRewardCallbackExtraData());//回调时需携带的其他参数
        sceneBuilder.rewardCallbackExtraData(callBackExt);
        return sceneBuilder.build();
    }

    @Override
    protected void setAdvertisersEvent() {
        // 获取广告信息，可能为null
        AdInfo info;
        try {
            info = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }
        if (info != null && info.adBaseInfo != null) {
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                // 应用广告
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(info.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(info.adBaseInfo.appPackageName);
            } else {
                // 落地页广告
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.productName);
            }
            // 广告描述
            mStatisticsAdBean.setAdDesc(info.adBaseInfo.adDescription);
        }
    }
}
