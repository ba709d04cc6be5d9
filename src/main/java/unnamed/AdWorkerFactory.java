package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.vipgift.StringDecoder;

/**
 * 广告请求者工厂，负责创建广告请求者，处理不同广告源与广告类型下广告请求者的不同
 *
 */
public class AdWorkerFactory {

    public static AdLoader createLoader(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {

        String curSourceName = "";
        if(adsource!=null){
            curSourceName = adsource.getSourceType();
        }
        int requestAdType = -1;
        if(positionConfigItem!=null){
            requestAdType = positionConfigItem.getAdType();
        }
        if (curSourceName.equals(StringDecoder.decode(""))) {

                switch (requestAdType) {
                    case 1:
                        return new NativeAdWorker2(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 2:
                        return new BannerAdWorker2(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 3:
                        return new RewardVideoAdWorker2(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 4:
                        return new DrawAdWorker(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 5:
                        return new InterstitialAdWorker2(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 6:
                        return new KsRewardVideoLoader(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    case 7:
                        return new KuaishouSplashAdWorker(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
                    default:
                        break;
                }
        }
        return null;
    }
}
