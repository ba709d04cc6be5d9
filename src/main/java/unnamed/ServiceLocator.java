package unnamed;

import com.obraren.business.utils.SensorsTracker;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.SdkConfigService;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the app's services: push, account and tracking.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Filled once in the static block; HashMap is not thread-safe, so there are no puts after
     * class load.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(ISdkConfigService.class, new SdkConfigService());
    }

    private final SensorsTracker tracker = new SensorsTracker();

    /**
     * @return the implementation of the service type, or null when the app has none
     */
    public static <T> T getService(Class<T> type) {
        // A missing type gives null; a stored object of another type throws ClassCastException.
        return type.cast(SERVICES.get(type));
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public PushService getPush() {
        // The push service belongs to AccountManager; this locator holds none of its own.
        return AccountManager.getInstance().getPushService();
    }

    public AccountManager getAccount() {
        return AccountManager.getInstance();
    }

    public SensorsTracker getTracker() {
        return tracker;
    }
}
