package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.kuaishoucore.R;
import com.obraren.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 快手开屏广告加载
 *
 */
public class KuaishouSplashAdWorker extends KsSceneAdLoader {

    private Fragment splashFragment;
    private WeakReference<Activity> activityRef;
    private KsSplashScreenAd splashAd;//广告信息

    public KuaishouSplashAdWorker(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adsource, positionConfigItem, adListener, adWorkerParams, requestId);
    }


    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + splashScreenAd);

                if(splashScreenAd == null){
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }

                splashFragment = splashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        LogUtils.logi(AD_LOG_TAG,StringDecoder.decode("")+code+StringDecoder.decode("")+msg);
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                        dismissFragment();
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }

                        dismissFragment();
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        dismissFragment();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }


                });

                splashAd = splashScreenAd;

                if (splashScreenAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(splashScreenAd.getECPM() / 100.00);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adProductCount) {

            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        splashFragment = null;
    }
    
    @Override
    protected void doShow(Activity activity) {
        if ((splashFragment != null) && (activity != null) && !activity.isDestroyed()) {
            this.activityRef = new WeakReference<>(activity);
            if(activity instanceof FragmentActivity){
                if(this.curADSourceEcpmPrice!=null && this.curADSourceEcpmPrice > 0){
                    if (splashAd != null){
                        splashAd.setBidEcpm((int) (this.curADSourceEcpmPrice*100));
                    }
                }
                int viewId = this.params.getBannerContainer().getId();
                if(viewId == -1){
                    this.params.getBannerContainer().setId(R.id.sceneadsdk_kuaishou_splash_id);
                    viewId = this.params.getBannerContainer().getId();
                }
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().replace(viewId,splashFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 关闭开屏广告 fragment
     */
    private void dismissFragment(){

        if(splashFragment!=null){
            if(activityRef!=null && activityRef.get()!=null){
                Activity activity = activityRef.get();
                if(activity instanceof FragmentActivity && !activity.isDestroyed()) {
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().remove(splashFragment).commitAllowingStateLoss();
                }

            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate)field.get(splashAd);
        if(template!=null){
            if(template.adInfoList.size() > 0){
                return template.adInfoList.get(0);
            }
        }
        return null;
    }
}
