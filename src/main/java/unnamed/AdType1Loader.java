package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

public class AdType1Loader extends AdWorkerBase {

	private TTInteractionAd interactionAd;

	public AdType1Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String adSourceId) {
		super(context, adSource, positionConfigItem, adWorkerListener, params, adSourceId);
	}

	@Override
	protected void loadAfterInit() {
		TTAdNative adNative = createAdNative2();
		//创建广告请求参数AdSlot
		AdSlot adSlot = createDefaultSlot();
		//请求广告
		adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
			@Override
			public void onError(int code, String message) {
				LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
				loadNext();
				loadFailStat(code + StringDecoder.decode("") + message);
			}

			@Override
			public void onInteractionAdLoad(TTInteractionAd ad) {
				LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
				interactionAd = ad;

				applyEcpm(interactionAd.getMediaExtraInfo());
				interactionAd.setDownloadListener(new AdDownloadListener(AdType1Loader.this));
				ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

					@Override
					public void onAdClicked() {
						LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					@Override
					public void onAdShow() {
						LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
						if (adListener != null) {
							adListener.onAdShowed();
						}
					}

					@Override
					public void onAdDismiss() {
						LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
						if (adListener != null) {
							adListener.onAdClosed();
						}
					}
				});

				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	@Override
	protected void doShow(Activity activity) {
		if (interactionAd == null || activity == null) {
			return;
		}
		interactionAd.showInteractionAd(activity);
	}
}
