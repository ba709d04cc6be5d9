package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdType12Loader extends FeedAdLoader {

	public AdType12Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String adSourceId) {
		super(context, adSource, positionConfigItem, adWorkerListener, params, adSourceId);
	}

	@Override
	protected void doShow(Activity activity) {
		renderNativeInteraction(activity);
	}
}
