package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType2Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType3Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType4Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType5Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType6Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType7Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType8Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType9Loader;

/**
 * 百度广告调度器
 *
 */
public class AdLoaderFactory2 {

    /**
     * 根据广告位配置类型分发广告加载器
     *
     * @param context  上下文
     * @param adSource 广告源
     * @param posItem  广告位数据
     * @param listener 外部监听器
     * @param params   广告参数
     * @param adPosId  广告位ID
     * @return 广告加载器
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem posItem, IAdListener listener, AdWorkerParams params, String adPosId) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = posItem != null ? posItem.getAdType() : -1;

        if (sourceType.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                switch (adType) {
                    case 2:
                        return new BaiduType2Loader(context, adSource, posItem, listener, params, adPosId);
                    case 3:
                        return new BaiduType3Loader(context, adSource, posItem, listener, params, adPosId);
                    case 4:
                        return new BaiduType4Loader(context, adSource, posItem, listener, params, adPosId);
                    case 5:
                        return new BaiduType5Loader(context, adSource, posItem, listener, params, adPosId);
                    case 6:
                        return new BaiduType6Loader(context, adSource, posItem, listener, params, adPosId);
                    case 7:
                        return new BaiduType7Loader(context, adSource, posItem, listener, params, adPosId);
                    case 8:
                        return new BaiduType8Loader(context, adSource, posItem, listener, params, adPosId);
                    case 9:
                        return new BaiduType9Loader(context, adSource, posItem, listener, params, adPosId);
                }
        }

        return null;
    }
}
