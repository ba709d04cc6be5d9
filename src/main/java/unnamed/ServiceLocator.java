package unnamed;

import com.obraren.business.utils.SensorsTracker;

/**
 * Hands out the app's services: push, account and tracking.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final SensorsTracker tracker = new SensorsTracker();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public PushService getPush() {
        return AccountManager.getInstance().getPushService();
    }

    public AccountManager getAccount() {
        return AccountManager.getInstance();
    }

    public SensorsTracker getTracker() {
        return tracker;
    }
}
