package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.vipgift.StringDecoder;

/**
 * 广告加载器构建工厂
 *
 */
public class AdLoaderFactory4 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        AdLoader adLoader = null;
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        if (sourceType.equals(StringDecoder.decode("anVm"))) {// 广点通
            if (adType == 3) {
                adLoader = new NativeExpressAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
            } else {
                switch (adType) {
                    case 6://广点通横幅
                        adLoader = new BannerAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 7:// 广点通全屏广告
                        adLoader = new FullScreenVideoAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams,adId);
                        break;

                    case 8:// 广点通插屏
                        adLoader = new InterstitialAdLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 9:// 广点通模版插屏
                        adLoader = new GdtInterstitialLoader(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 10://广点通信息流横幅
                        adLoader = new BannerAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 11://广点通信息流居中插屏
                        adLoader = new NativeAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 12://广点通信息流插屏
                        adLoader = new InterstitialAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;

                    case 13: // 激励视频广告
                        adLoader = new RewardVideoAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
                        break;
                    default:
                        break;
                }
            }
        }
        return adLoader;
    }

}
