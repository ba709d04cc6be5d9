package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;
import com.obraren.vipgift.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * @description 穿山甲开屏广告
 */
public class SplashAdLoader extends AbstractAdLoader {

    private TTSplashAd splashAd;

    private boolean useIcon;

    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, params, sdkAdSourceId);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    protected void loadAfterInit() {

        AdSlot adSlot;
        if(useIcon){
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            if(params.getBannerContainer() != null){
                int w = params.getBannerContainer().getWidth();
                int h = params.getBannerContainer().getHeight();
                if(w >0 && h >0){
                    builder.setImageAcceptedSize(w, h);
                }else{
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }

            }

            adSlot = builder.build();
        }else{
            adSlot = buildSplashAdSlot();
        }

        getAdNative().loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                splashAd = ad;
                handleMediaExtraInfo(splashAd.getMediaExtraInfo());

                if(useIcon){
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));
                    showSplashClickEye(splashAd, splashAd.getSplashView());
                }else{
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                }

                if(adListener != null){
                    adListener.onAdLoaded();
                }
                splashAd.setDownloadListener(new com.obraren.sceneadsdk.adcore.ad.listener.CsjDownloadListener(SplashAdLoader.this));
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                        if(adListener != null){
                            adListener.onAdClicked();
                        }

                        if (clickEyeHandler != null && clickEyeHandler.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeHandler.clickEyeView);
                            clickEyeHandler.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        checkSplashClickEyeSupport();

                        if(adListener != null){
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        checkSplashClickEyeSupport();

                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                    }



                });

            }
        }, 5000);
    }

    private void checkSplashClickEyeSupport(){
        // 开发者测试代码
        if (useIcon) {
            boolean isSupport = TTSplashUtil.isSupportSplashClickEye();
            String tips = StringDecoder.decode("") + isSupport;
            LogUtils.logw(null, tips);
            if (SceneAdSdk.isDebug() && !isSupport) {
                Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (splashAd != null) {
            View showView = splashAd.getSplashView();
            if (showView.getParent() == null && params!= null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(showView);
            }
        }
    }

    private SplashClickEyeHandler clickEyeHandler;
    private SplashClickEyeManager clickEyeManager;
    private void showSplashClickEye(TTSplashAd ad, View view) {
        if (ad != null && view != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                clickEyeHandler = new SplashClickEyeHandler(activity, ad, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
                ad.setSplashClickEyeListener(clickEyeHandler);
                clickEyeManager = SplashClickEyeManager.getInstance();
                clickEyeManager.setSplashInfo(ad, view, activity.getWindow().getDecorView());
            } else {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }
    }

    public static class SplashClickEyeHandler implements ISplashClickEyeListener {

        private SoftReference<Activity> activityRef;
        private boolean shouldShowAnim;
        private TTSplashAd splashAd;
        private View contentView;
        private View clickEyeView;

        public SplashClickEyeHandler(Activity activity, TTSplashAd splashAd, View contentView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.contentView = contentView;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (shouldShowAnim) {
                startClickEyeAnimation();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();

            boolean isSupportSplashClickEye = clickEyeManager.isSupportSplashClickEye();
            if (shouldShowAnim && isSupportSplashClickEye) {
                // 自定义浮层广告消失时，主动移除悬浮窗口View
                LogUtils.logi(null, StringDecoder.decode(""));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            clickEyeManager.reset();
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.setSupportSplashClickEye(isSupport);
            return false;
        }

        private void startClickEyeAnimation() {
            if (activityRef.get() == null || splashAd == null || contentView == null) {
                return;
            }
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            ViewGroup clickEyeContainer = activityRef.get().findViewById(android.R.id.content);
            clickEyeView = clickEyeManager.startSplashClickEyeAnimation(contentView, clickEyeContainer, clickEyeContainer, new SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    if (splashAd != null) {
                        splashAd.splashClickEyeAnimationFinish();
                    }
                }

                @Override
                public void onAnimationStart(int transitionTime) {

                }

            });
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }

    protected JSONObject readAdvertiserJson() throws Throwable {
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(splashAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject advertiser = (JSONObject) method.invoke(object);
        return advertiser;
    }

    @Override
    protected Object getAdInstance() {
        return splashAd;
    }
}
