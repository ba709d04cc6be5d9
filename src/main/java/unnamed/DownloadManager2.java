package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Sets up where downloads show their progress.
 */
public class DownloadManager2 {

    private static DownloadManager2 instance;

    private final Context context;

    private DownloadManager2(Context context) {
        // Keeps the application context, so the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot make two instances; the first caller's context is the one
     * kept.
     */
    public static synchronized DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2(context);
        }
        return instance;
    }

    /**
     * Opens the download notification channel.
     *
     * @param silent      whether the channel makes no sound
     * @param showBadge   whether the launcher badges the app while a download runs
     */
    public void start(NotificationChannelInfo channel, boolean silent, boolean showBadge) {
        // Channels exist from Android 8 (API 26); below that nothing is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel.getId(), channel.getName(),
                    NotificationManager.IMPORTANCE_LOW);
            if (silent) {
                // Sound and badge must be set before the channel is created; a later call with the
                // same id does not change them.
                notificationChannel.setSound(null, null);
            }
            notificationChannel.setShowBadge(showBadge);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(notificationChannel);
        }
    }
}
