package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoLoader extends AbstractAdLoader {

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    private TTFullScreenVideoAd fullScreenAd;


    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, params, sdkAdSourceId);
    }

    @Override
    protected void loadAfterInit() {
        getAdNative().loadFullScreenVideoAd(buildVideoAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            /**
             * 全屏视频广告加载完成
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                fullScreenAd = ttFullScreenVideoAd;
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new com.obraren.sceneadsdk.adcore.ad.listener.CsjDownloadListener(FullScreenVideoLoader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    /**视频广告展示*/
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if(adListener != null){
                            adListener.onAdShowed();
                        }

                        VideoAdFloatController.getIns(application).showTip(
                            params != null ? params.getVideoTips(): ""
                        );
                    }

                    /** 视频广告点击 */
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    /** 视频广告关闭 */
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    /** 视频广告播放完毕 */
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    /** 视频广告跳过 */
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }

                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 全屏视频广告缓存成功的回调
             */
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenAd) {
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // 可以重新设置 listener
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 展示全屏视频广告
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }

    protected JSONObject readAdvertiserJson() throws Throwable {
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(fullScreenAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject advertiser = (JSONObject) method.invoke(object);
        return advertiser;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
