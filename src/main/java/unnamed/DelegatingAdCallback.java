package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdDataImpl;

/**
 * 将所有回调转发给外部传入的 {@link HdAdCallback}（可为 null）。
 */
public class DelegatingAdCallback implements HdAdCallback {

    private final HdAdCallback delegate;

    public DelegatingAdCallback(HdAdCallback delegate) {this.delegate = delegate;}

    @Override
    public void onSuccess(HdAdDataImpl data) {
        if (delegate != null) {
            delegate.onSuccess(data);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (delegate != null) {
            delegate.onFailure(errorMessage);
        }
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onDone() {
        if (delegate != null) {
            delegate.onDone();
        }
    }
}
