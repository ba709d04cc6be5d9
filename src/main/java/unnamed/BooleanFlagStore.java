package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.StringDecoder;

/**
 * Boolean toggle wrapper, defaulting to {@code true}.
 */
public class BooleanFlagStore {

    private final PrefsStore store;

    public BooleanFlagStore() {
        store = new PrefsStore(SceneAdSdk.getApplication(), StringDecoder.decode(""));
    }

    public boolean isEnabled() {
        return store.getBooleanWithDefault(StringDecoder.decode(""), true);
    }

    public void setEnabled(boolean enabled) {
        store.putBoolean(StringDecoder.decode(""), enabled);
    }
}
