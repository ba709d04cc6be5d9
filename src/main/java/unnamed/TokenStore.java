package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.StringDecoder;

/**
 * Token holder backed by {@link PrefsStore}.
 */
public class TokenStore {

    private final PrefsStore store;

    public TokenStore() {
        store = new PrefsStore(SceneAdSdk.getApplication(), StringDecoder.decode(""));
    }

    public String getToken() {
        return store.getString(StringDecoder.decode(""));
    }

    public void setToken(String token) {
        store.putString(StringDecoder.decode(""), token);
    }
}
