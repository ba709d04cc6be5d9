package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdDataImpl;

public interface HdAdCallback {

    void onStart();

    void onSuccess(HdAdDataImpl data);

    void onFailure(String errorMessage);

    void onDone();
}
