package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.router.account.IAccountService;

/**
 * Hands out the account-side services.
 */
public class AccountManager {

    /**
     * Created at class load, so the push service and the script bridge live as long as the
     * process.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * This one PushService backs both getPushManager and getPushService, so both return the same
     * instance.
     */
    private final PushService pushService = new PushService();
    private final ScriptBridge scriptBridge = new ScriptBridge();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public IAccountService getAccountService() {
        // Resolved through ARouter on every call; nothing is cached here.
        return (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    public ScriptBridge getScriptBridge() {
        return scriptBridge;
    }

    /** The push side that keeps the latest message for the pages. */
    public PushService getPushManager() {
        return pushService;
    }

    public PushService getPushService() {
        return pushService;
    }

    /**
     * Withdrawal requests go to the account service too.
     */
    public AccountRequest getWithdrawService() {
        return AccountRequest.getInstance();
    }

    /**
     * @return the signed-in user, or an empty one while nobody is signed in
     */
    public UserInfo getLoginInfo() {
        UserInfo info = getAccountService().getUserInfo();
        // A fresh empty UserInfo is made on each call while nobody is signed in, so changes to it
        // are not kept.
        return info != null ? info : new UserInfo();
    }

    /**
     * @return the signed-in user's id, or null while nobody is signed in
     */
    public String getUserId() {
        return getLoginInfo().userId;
    }

    /**
     * @return the campaign channel the account has stored
     */
    public String getChannel() {
        return getChannelInfo().getActivityChannel();
    }

    public ChannelInfo getChannelInfo() {
        return new ChannelInfo(getAccountService().getUserId());
    }

    /**
     * The channel of the campaign the user came from.
     */
    public static class ChannelInfo {

        private final String activityChannel;

        ChannelInfo(String activityChannel) {
            this.activityChannel = activityChannel;
        }

        public String getActivityChannel() {
            return activityChannel;
        }
    }
}
