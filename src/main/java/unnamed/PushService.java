package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

import com.obraren.business.push.PushMessageList;
import com.obraren.business.router.push.IPushService;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.SharedPrefs;
import com.obraren.vipgift.push.PushConstants;

/**
 * The app's push: the channel pushes show in, the vendor's client id, and tying that id to the signed-in user.
 */
public class PushService implements IPushService {

    /**
     * These names are stored on the device; renaming one loses the saved value.
     */
    static final String CLIENT_ID_KEY = "push_key_clientid_getui";
    static final String PUSH_INFO_KEY = "push_info";

    /**
     * Opens the notification channel that push messages are shown in.
     */
    public void init(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(PushConstants.MESSAGE_TYPE_PUSH, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Registers with JPush and keeps the client id it gives, for the next sign-in to bind.
     */
    public void initJPush(Context context) {
        JPushInterface.init(context);
        // The id can be empty until registration finishes; an empty one is not stored, so an
        // earlier id stays.
        String clientId = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(clientId)) {
            SharedPrefs.getAccountPrivatePreferences(context).putString(CLIENT_ID_KEY, clientId).apply();
        }
    }

    /**
     * A push message has arrived: it is kept for the pages, which are told by a {@link PushMessageList} event.
     */
    public void onPushMessage(Context context, String pushInfo) {
        // commit, not apply: the message is on disk before the event tells pages to read it.
        SharedPrefs.getAccountPrivatePreferences(context).putString(PUSH_INFO_KEY, pushInfo).commit();
        EventBus.getDefault().post(new PushMessageList(PushMessageList.TYPE_DEFAULT));
    }

    /** @return the latest push message's info (JSON), or null before any has arrived */
    public String getPushInfo() {
        // Reads through ContextHolder, so the holder must be set before this is called.
        return SharedPrefs.getAccountPrivatePreferences(ContextHolder.getContext()).getString(PUSH_INFO_KEY, null);
    }

    @Override
    public void onUserLogin() {
        // Each sign-in binds the stored client id to the user now signed in.
        UserManager.getInstance().bindPushClientId();
    }
}
