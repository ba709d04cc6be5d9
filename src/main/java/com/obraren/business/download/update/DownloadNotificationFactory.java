/*
 * Turns an update download into a status-bar notification with a progress bar. Each listener posts
 * its notification as soon as it is built, under a random id, and posts it again on start. It
 * redraws the bar only when the whole-number percentage rises, and removes the notification on
 * completion or error. Completion also passes the current top activity to the completion handler
 * from updateConfig. Every post is reported to PushAutoTrackHelper as well. getDownloadChannel
 * uses the same id and name constants, so the channel it describes is the one created here on
 * Android 8 and later.
 */
package com.obraren.business.download.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.business.R;
import com.obraren.business.utils.DeviceUtils;

import java.io.File;
import java.util.UUID;

import unnamed.DownloadListener;
import unnamed.DownloadListenerFactory;
import unnamed.UpdateInfo;
import unnamed.NotificationChannelInfo;

/**
 * update中，通知栏的监听实现
 *
 */
public class DownloadNotificationFactory extends DownloadListenerFactory {
    public static final String channelId = "DOWNLOAD_UPDATE_APP";
    public static final String channelName = "下载更新应用";

    /**
     * 获取下载对应的通知栏渠道
     * @return  通知栏渠道
     */
    public static NotificationChannelInfo getDownloadChannel(){
        return new NotificationChannelInfo(channelId, channelName);
    }


    @Override
    public DownloadListener create(UpdateInfo flow, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    /**
     * 下载的通知栏实现
     */
    private class NotificationProgressListener implements DownloadListener {

        NotificationManager notificationManager;
        Notification.Builder notificationBuilder;
        int notificationId;
        /**
         * Highest percentage drawn so far; it starts at 0, so a first report of 0% posts nothing.
         */
        int lastProgress;

        NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建状态栏通知
            int smallIcon = DeviceUtils.isColorIconSupported()? R.drawable.business_app_icon_small: R.drawable.business_app_icon_small_white;
            // Sound, vibration and lights are all cleared and the notification alerts only once,
            // so repeated progress updates stay silent.
            notificationBuilder = new Notification.Builder(activity)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(AppLaunchUtils.getAppName(activity, activity.getPackageName()))
                    .setContentText("下载中...")
                    .setSmallIcon(smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8 and later the channel's settings replace the builder's sound and
                // vibration, so both are cleared here too.
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setSound(null, null);
                mChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(mChannel);
                notificationBuilder.setChannelId(channelId);
            }

            Notification notification = notificationBuilder.build();
            // On ROM type 5 the notification, and each one rebuilt for progress, is also marked
            // ongoing so it cannot be swiped away during download.
            if (DeviceUtils.getRomType() == 5) {
                notificationBuilder.setOngoing(true);
                // These flags overwrite the ones build() set, and only on this first post; later
                // posts come from the builder, where setAutoCancel(false) leaves auto-cancel off.
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // Each listener gets its own id, so parallel downloads show separate notifications,
            // and cancel removes only this one.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            // Posted from the constructor, so the notification appears as soon as create is
            // called, before any download callback.
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onStart() {
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long current, long total) {
            // Float math, truncated by the cast: 512 of 2048 bytes gives 0.25 * 100 = 25, and 339
            // of 1000 gives 33.
            int progress = (int) (current * 1.0f / total * 100);

            // 只有在进度有了提升后才更新
            if (lastProgress < progress) {
                // lastProgress only grows, so a later lower value, for example after a restart, is
                // not shown until it passes the old maximum.
                lastProgress = progress;
                // Maximum 100 with a definite bar, matching the percentage scale computed above.
                notificationBuilder.setProgress(100, progress, false);
                Notification notification = notificationBuilder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onComplete(File file) {
            // 下载完成，取消通知栏的下载通知
            notificationManager.cancel(notificationId);
            // The handler gets whatever activity is on top at completion time, not the activity
            // passed to create.
            DownloadNotificationFactory.this.updateConfig.getCompletionHandler().handle(ActivityUtils.getTopActivity());
        }

        @Override
        public void onError(Throwable error) {
            // An error only removes the notification; the completion handler is not called.
            notificationManager.cancel(notificationId);
        }
    }
}
