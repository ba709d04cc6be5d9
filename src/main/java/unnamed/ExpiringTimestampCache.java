package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.StringDecoder;

/**
 * Timestamp caching store with automatic expiry.
 */
public class ExpiringTimestampCache {

    private static final int TIMEOUT_MILLIS = 30000;

    private long updateTime = 0;

    private final PrefsStore store;

    public ExpiringTimestampCache() {
        store = new PrefsStore(SceneAdSdk.getApplication(), StringDecoder.decode(""));
    }

    public void setTimestamp(long timestamp) {
        store.putLong(StringDecoder.decode(""), timestamp);
        updateTime = timestamp;
    }

    public long getTimestamp() {
        if (System.currentTimeMillis() - updateTime > TIMEOUT_MILLIS) {
            updateTime = store.getLong(StringDecoder.decode(""));
        }
        return updateTime;
    }

    public long getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }
}
