package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdDataImpl;

// 空实现
public class NoOpAdCallback implements HdAdCallback {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(HdAdDataImpl data) {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onDone() {

    }
}
