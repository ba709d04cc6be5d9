package unnamed;

import com.obraren.business.router.push.IPushService;

/**
 * Ties the push client to the signed-in user.
 */
public class PushService implements IPushService {

    @Override
    public void onUserLogin() {
        UserManager.getInstance().bindPushClientId();
    }
}
