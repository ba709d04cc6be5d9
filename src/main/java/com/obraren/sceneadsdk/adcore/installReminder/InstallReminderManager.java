package com.obraren.sceneadsdk.adcore.installReminder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.obraren.business.download.update.DownloadNotificationFactory;
import com.obraren.business.utils.ContextHolder;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;

import java.io.File;

/**
 * Reminds the user to install a downloaded app: an app that is not installed yet, and whose file is there, gets
 * one notification that opens the system's installer when tapped.
 */
public class InstallReminderManager {

    /**
     * Created at class load, so every caller shares this one instance and its state.
     */
    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing when the file is gone or the package is already installed. Calling again for
     * the same app replaces its notification rather than adding one.
     */
    public void scan(InstallAppData appData) {
        Context context = ContextHolder.getContext();
        File file = new File(appData.getFilePath());
        // isFile() is false for a missing path and for a directory, so either case skips the
        // reminder.
        if (file.isFile() && !DeviceUtils.isInstalled(context, appData.getPackageName())) {
            // one notification per app: a later reminder for the same app replaces it
            int id = appData.getPackageName().hashCode();
            // Using the notification id as the request code keeps one PendingIntent per app.
            // FLAG_UPDATE_CURRENT swaps in the newest file path.
            PendingIntent install = PendingIntent.getActivity(context, id, ContextHolder.installIntent(file.getPath(), context),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id, new NotificationCompat.Builder(context, DownloadNotificationFactory.channelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(file.getName())
                    .setContentIntent(install)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
