package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.vipgift.StringDecoder;

/**
 * 广告加载工厂
 *
 */
public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                          IAdListener adListener, AdWorkerParams params, String posId) {
        String adType = "";
        if (adSource != null) {
            adType = adSource.getSourceType();
        }
        int positionAdType = -1;
        if (positionConfig != null) {
            positionAdType = positionConfig.getAdType();
        }

        if (adType.equals(StringDecoder.decode("bmJ4"))) {
            switch (positionAdType) {
                case 1:
                    return new AdType1Loader(context, adSource, positionConfig, adListener, params, posId);
                case 2:
                    return new RewardVideoAd(context, adSource, positionConfig, adListener, params, posId);
                case 4:
                    return new FeedAdLoader(context, adSource, positionConfig, adListener, params, posId);
                case 5:
                    return new FullScreenVideoLoader(context, adSource, positionConfig, adListener, params, posId);
                case 6:
                    return new NativeAdLoader(context, adSource, positionConfig, adListener, params, posId);
                case 7:
                    return new SplashAdLoader(context, adSource, positionConfig, adListener, params, posId);
                case 8:
                    return new DrawFeedAdLoader(context, adSource, positionConfig, adListener, params, posId);
                case 21:
                    return new AdType21Loader(context, adSource, positionConfig, adListener, params, posId);
                case 25:
                    return new AdType25Loader(context, adSource, positionConfig, adListener, params, posId);
                case 26:
                    return new AdType26Loader(context, adSource, positionConfig, adListener, params, posId);
                case 12:
                    return new AdType12Loader(context, adSource, positionConfig, adListener, params, posId);
                case 23:
                    return new AdType23Loader(context, adSource, positionConfig, adListener, params, posId);
                case 15:
                    return new ExpressInteractionAd(context, adSource, positionConfig, adListener, params, posId);
                case 16:
                    return new ExpressBannerAd(context, adSource, positionConfig, adListener, params, posId);
                case 17:
                    return new ExpressDrawAd(context, adSource, positionConfig, adListener, params, posId);
                case 20:
                    return new AdType20Loader(context, adSource, positionConfig, adListener, params, posId);
                default:
                    break;
            }
        }
        return null;
    }
}
