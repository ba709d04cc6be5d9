/*
 * Process-wide manager for app downloads started from ads. startDownloadOrInstall records a bean
 * keyed by download URL, registers a download listener and a notification-button receiver on first
 * use, then launches the installed app, starts the download, or installs the finished file.
 * Download callbacks update or cancel a custom progress notification, shown only for keys added
 * without the silent flag, and completion triggers an install reminder. enqueueDownloads
 * pre-downloads eligible items one at a time by chaining a finish listener, and the notification
 * button toggles between resume and cancel through a broadcast back to this class.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.ZhikeAdItem;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadRecorder;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.adcore.utils.common.FormatUtils;
import com.obraren.vipgift.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZhikeDownloadManager {

    /**
     * Broadcast action carried by the notification button's PendingIntent and matched by
     * pauseReceiver's filter; both sides use this same constant.
     */
    private static final String downloadAction = StringDecoder.decode("");

    /**
     * Intent extra that carries the download key, which is the download URL, from the notification
     * button to pauseReceiver.
     */
    private static final String downloadKeyExtra = StringDecoder.decode("");

    /**
     * Keys whose downloads may show a notification; a key enters only when its task was added
     * without the silent flag, and this class never removes one.
     */
    private Set<String> notifiableKeys = new HashSet<>();
    /**
     * Download beans keyed by download URL; each URL is added once and this class never removes an
     * entry, so a URL stays tracked for the singleton's lifetime.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Application context, so the singleton does not keep an Activity alive.
     */
    private final Context context;

    /**
     * Set after the listener and receiver are registered so repeated starts skip registration.
     */
    private volatile boolean receiverRegistered;

    private static volatile ZhikeDownloadManager instance;

    private ZhikeDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked lazy singleton; only the context passed on the first call is kept, and later
     * context arguments are ignored.
     */
    public static ZhikeDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Receives ZhikeDownloader callbacks once registerReceivers has added it; bean-dependent work,
     * such as event reporting, is skipped for keys this manager never added.
     */
    private Tracker downloadListener = new Tracker() {
        @Override
        public void onDownloadStart(String downloadKey) {
            showDownloadNotification(downloadKey);
            ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void onDownloadProgress(String downloadKey, int status, long soFarBytes) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
                if (bean == null) {
                    return;
                }

                // Throttles notification rebuilds to one per window of more than 1000 ms per
                // download; with callbacks 200 ms apart, about every sixth callback refreshes the
                // notification.
                if (System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                    showDownloadNotification(downloadKey);
                    // Stamped after showing, so the next window starts from this refresh.
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void onDownloadComplete(String downloadKey) {
            // The progress notification is removed before install handling, whether or not the key
            // has a bean.
            cancelNotification(downloadKey);
            ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""), bean.getPackageName());

                //安装提醒
                InstallAppData appData = new InstallAppData();
                // Registers the package and the downloaded file path with InstallReminderManager
                // for scanning.
                appData.setAdSource(StringDecoder.decode(""));
                appData.setPackageName(bean.getPackageName());
                appData.setFilePath(ZhikeDownloader.getFilePath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(appData);
                //安装提醒结束

                File file = new File(ZhikeDownloader.getFilePath(bean.getDownloadUrl()));
                // The install event is reported only when the downloaded path exists as a regular
                // file; the file is not installed here.
                if (context != null && file.exists() && file.isFile()) {
                    onInstallEvent(StringDecoder.decode(""), bean.getPackageName());
                }
            }
        }

        @Override
        public void onDownloadCancel(String downloadKey) {
            cancelNotification(downloadKey);
            ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void onDownloadError(String downloadKey) {
            // On error the notification is redrawn rather than cancelled, so it stays visible with
            // the current state and button.
            showDownloadNotification(downloadKey);
            ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""), bean.getPackageName());
            }
        }
    };

    /**
     * Taken once at construction; every notification uses it as its when time, so all show the
     * manager's creation time rather than each update's time.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Handles the notification button: a paused download is resumed through startDownload,
     * otherwise the download is cancelled and the notification redrawn to show the new state.
     */
    private BroadcastReceiver pauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }

            // Other actions and missing keys are ignored.
            if (downloadAction.equals(intent.getAction())) {
                String downloadKey = intent.getStringExtra(downloadKeyExtra);
                if (TextUtils.isEmpty(downloadKey)) {
                    return;
                }

                boolean isInPause = ZhikeDownloader.getState(downloadKey) == FileDownloadStatus.paused;

                if (isInPause) {
                    // Resume passes null package and app names; addDownloadTask returns early
                    // because the key is already tracked, so the stored bean keeps its names.
                    startDownload(downloadKey, null, null);
                } else {
                    // Reaches the downloader through the receiver's context argument.
                    ZhikeDownloader.getInstance(context).cancel(downloadKey);
                    showDownloadNotification(downloadKey);
                }
            }
        }
    };

    /**
     * Builds and posts the custom progress notification for one key, skipping silent keys and
     * unknown beans; any exception while building or posting is printed and swallowed so the
     * calling download callback is not interrupted.
     */
    private void showDownloadNotification(String downloadKey) {
        // Holds the bean lock for the whole build so the silent check and bean lookup see the same
        // map state.
        synchronized (downloadBeans) {
            if (!notifiableKeys.contains(downloadKey)) {
                return;
            }

            ZhikeDownloadBean bean = downloadBeans.get(downloadKey);
            if (bean == null) {
                return;
            }

            try {
                Notification notification;
                // On API 26 and later, the channel id given here and to setChannelId needs a
                // created channel for the notification to post; the channel is created further
                // down before notify.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, StringDecoder.decode(""));

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                remoteViews.setTextViewText(R.id.download_name, bean.getAppName());

                long totalSize = ZhikeDownloader.getTotalSize(downloadKey), downloadSize = ZhikeDownloader.getDownloadedSize(downloadKey);

                // Fills the size line from the downloaded and total byte counts through
                // FormatUtils and a decoded format string.
                remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""), FormatUtils.format(downloadSize, 1), FormatUtils.format(totalSize, 1)));
                int progress = ZhikeDownloader.getProgress(downloadKey);
                // With a maximum of 100, a progress value of 25 fills a quarter of the bar.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                boolean isInPause = ZhikeDownloader.getState(downloadKey) == FileDownloadStatus.paused;
                String remoteBtnText = StringDecoder.decode("");
                String remoteTitle = StringDecoder.decode("");
                // Paused downloads get different button and title text, matching pauseReceiver,
                // which resumes paused keys and cancels the rest.
                if (isInPause) {
                    remoteBtnText = StringDecoder.decode("");
                    remoteTitle = StringDecoder.decode("");
                }
                remoteViews.setTextViewText(R.id.download_state, remoteTitle);
                remoteViews.setTextViewText(R.id.pause_btn, remoteBtnText);
                // A button click fires the broadcast from createPauseIntent, closing the loop with
                // pauseReceiver.
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, createPauseIntent(downloadKey));

                //销毁通知
                builder.setAutoCancel(false)
                        //自定义view
                        .setCustomContentView(remoteViews)
                        .setWhen(startTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                // In the chain above, the later setAutoCancel(true) overrides the earlier false,
                // so tapping the body dismisses the notification; ongoing is false, so it can also
                // be swiped away.
                notification = builder.build();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));

                // Channels exist only from API 26 (O); creating a channel whose id already exists
                // does not duplicate it, so doing it on every update is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                    mChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(mChannel);
                }
                // The id comes from the downloader per key, so each update replaces the same
                // notification and cancelNotification can remove it.
                int notificationId = ZhikeDownloader.getNotificationId(downloadKey);
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Removes the key's notification using the same id that showDownloadNotification posts with;
     * errors are printed and ignored.
     */
    private void cancelNotification(String downloadKey) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            int notificationId = ZhikeDownloader.getNotificationId(downloadKey);
            manager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the broadcast that pauseReceiver handles; the package-name category is one the
     * receiver's filter lists, so the intent still matches it.
     */
    private PendingIntent createPauseIntent(String downloadKey) {
        Intent intent = new Intent();
        intent.putExtra(downloadKeyExtra, downloadKey);
        intent.setAction(downloadAction);
        intent.addCategory(context.getPackageName());
        // The request code is the notification id shifted right by two; for example, id 40 gives
        // request code 10.
        int requestCode = (ZhikeDownloader.getNotificationId(downloadKey) >> 2);
        //PendingIntent.FLAG_UPDATE_CURRENT这个参数提供了Extra操作，保证点击能接受到
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return sender;
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // Adds the downloader listener and the button receiver together on the first call; later
        // calls do nothing.
        if (!receiverRegistered) {
            ZhikeDownloader.getInstance(context).addListener(downloadListener);

            IntentFilter downloadIntentFilter = new IntentFilter();
            downloadIntentFilter.addAction(downloadAction);
            downloadIntentFilter.addCategory(context.getPackageName());
            // Registered on the application context with the same action and package-name category
            // that createPauseIntent puts on its intent.
            context.registerReceiver(pauseReceiver, downloadIntentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * 添加下载任务
     */
    private void addDownloadTask(String downloadUrl, String appName, String packageName, boolean isSilent) {
        // Adds a bean at most once per URL; a repeat call, even with a different silent flag,
        // returns here and leaves the bean, the notification status and the recorder untouched.
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(downloadUrl)) {
                return;
            }

            ZhikeDownloadBean downloadBean = new ZhikeDownloadBean(downloadUrl, appName, packageName);
            downloadBeans.put(downloadUrl, downloadBean);
            if (!isSilent) {
                //進行白名單添加
                notifiableKeys.add(downloadUrl);
            }
        }
        // Recording happens outside the lock and only for newly added URLs.
        ZhikeDownloadRecorder.getInstance().record(packageName);
    }

    /**
     * Parameter order differs from startDownloadOrInstall: packageName comes before appName here,
     * and the two are swapped back when forwarding.
     */
    public void startDownload(String downloadUrl, String packageName, String appName) {
        startDownloadOrInstall(downloadUrl, appName, packageName, false);
    }

    /**
     * 开启下载或者安装
     */
    public void startDownloadOrInstall(String downloadUrl, String appName, String packageName, boolean isSilent) {
        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + downloadUrl);

        // The bean must exist before the download starts so the first listener callbacks can find
        // it and its notification.
        addDownloadTask(downloadUrl, appName, packageName, isSilent);

        // Listener registration happens after the bean is added and before any download begins.
        registerReceivers();

        // Chooses one of three paths: an installed package is launched; a URL not yet downloaded
        // starts downloading with a toast; an already downloaded file goes straight to the
        // installer plus an install reminder.
        if (DeviceUtils.isInstalled(context, packageName)) {
            //已安装的apk可以直接打开
            DeviceUtils.launchApp(context, packageName);
            onDownloadEvent(StringDecoder.decode(""), packageName);
        } else if (!ZhikeDownloader.isDownloaded(downloadUrl)) {
            // Progress, completion and notifications for this download arrive through
            // downloadListener, registered above.
            ZhikeDownloader.getInstance(context).download(downloadUrl, appName, false);
            ToastUtils.makeToast(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(ZhikeDownloader.getFilePath(downloadUrl));
            DeviceUtils.installApk(context, file);
            onInstallEvent(StringDecoder.decode(""), packageName);
            //安装提醒
            InstallAppData appData = new InstallAppData();
            appData.setAdSource(StringDecoder.decode(""));
            appData.setPackageName(packageName);
            appData.setFilePath(ZhikeDownloader.getFilePath(downloadUrl));
            InstallReminderManager.getInstance().scan(appData);
            //安装提醒结束
        }
    }

    /**
     * 预下载开始，不需要传递downloadListener进去
     *
     * @param datas 素材数据
     * @param maxDownloadCnt 最大可下载数量
     */
    public void enqueueDownloads(List<ZhikeAdItem> datas, int maxDownloadCnt) {
        // Items chosen for pre-download, in input order; the finish listener indexes it by
        // position, so it must not change once the first download starts.
        final List<ZhikeAdItem> enqueueDownloads = new ArrayList<>();
        //for debug
        StringBuilder allDownload = new StringBuilder();
        StringBuilder resultDownload = new StringBuilder();

        for (ZhikeAdItem item : datas) {
            //for debug
            allDownload.append(StringDecoder.decode("")).append(item.getPackageName()).append(StringDecoder.decode(""));
            // An item is chosen only while under the cap and when its URL has no bean, its package
            // is not installed and its file is not downloaded; with maxDownloadCnt 2 and three
            // eligible items, the third is logged as skipped, and a cap of 0 or less selects
            // nothing. Chosen items are not added to notifiableKeys, so no progress notification
            // is shown for them.
            if (enqueueDownloads.size() < maxDownloadCnt
                    && !downloadBeans.containsKey(item.getDownloadUrl())
                    && !DeviceUtils.isInstalled(context, item.getPackageName())
                    && !ZhikeDownloader.isDownloaded(item.getDownloadUrl())) {

                enqueueDownloads.add(item);

                //for debug
                resultDownload.append(StringDecoder.decode("")).append(item.getPackageName()).append(StringDecoder.decode("")).append(item.getDownloadUrl()).append(StringDecoder.decode(""));

            } else {
                LogUtils.logw(null, StringDecoder.decode("") + item.getPackageName());
            }
        }

        LogUtils.logw(null, StringDecoder.decode("") + maxDownloadCnt + StringDecoder.decode("") + allDownload.toString());
        // Empty input, a non-positive cap or no eligible items end here, before any download.
        if (enqueueDownloads.size() == 0) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(null, StringDecoder.decode("") + enqueueDownloads.size() + StringDecoder.decode("") + resultDownload.toString());

        // 逐个下载：每个任务结束后再开始下一个
        BaseDownloadTask.FinishListener listener = new BaseDownloadTask.FinishListener() {

            // Index into enqueueDownloads of the task that just finished; it stays in step because
            // only one task runs at a time.
            private int position = 0;

            @Override
            public void over(BaseDownloadTask task) {
                // Detaches from the finished task before this listener is reused for the next one.
                task.removeFinishListener(this);
                task.setListener((com.liulishuo.filedownloader.FileDownloadListener) null);
                // Tag key 999 decides which of two log-and-track branches runs; both report the
                // item at the current position.
                if (task.getTag(999) != null) {
                    LogUtils.loge(null, StringDecoder.decode("") + position + StringDecoder.decode("") + task.getUrl() + StringDecoder.decode("") + task.getPath());
                    ZhikeAdItem item = enqueueDownloads.get(position);
                    trackDownloadEvent(StringDecoder.decode(""), item);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + position + StringDecoder.decode("") + task.getUrl() + StringDecoder.decode("") + task.getPath());
                    ZhikeAdItem item = enqueueDownloads.get(position);
                    trackDownloadEvent(StringDecoder.decode(""), item);
                }

                // Advances and starts the next item with this same listener, chaining the
                // downloads; with three items, over runs three times and the third call ends the
                // chain at position 3.
                position++;
                if (position < enqueueDownloads.size()) {
                    ZhikeAdItem item = enqueueDownloads.get(position);
                    LogUtils.logi(null, StringDecoder.decode("") + position + StringDecoder.decode("") + item.getPackageName() + StringDecoder.decode("") + item.getDownloadUrl());
                    trackDownloadEvent(StringDecoder.decode(""), item);
                    ZhikeDownloader.getInstance(ZhikeDownloadManager.this.context).download(item.getDownloadUrl(), item.getPackageName(), this);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + position + StringDecoder.decode(""));
                }
            }
        };

        // Only the first item is started here; the rest are started one by one from the listener.
        ZhikeAdItem downloadItem = enqueueDownloads.get(0);
        LogUtils.logi(null, StringDecoder.decode("") + downloadItem.getPackageName() + StringDecoder.decode("") + downloadItem.getDownloadUrl());
        ZhikeDownloader.getInstance(context).download(downloadItem.getDownloadUrl(), downloadItem.getPackageName(), listener);
    }

    /**
     * Ad plans keyed by package name and read by trackAdPlanIfPresent; a later put for the same
     * package replaces the earlier plan.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    public void putAdPlan(String packageName, AdPlanDto adPlan) {
        adPlans.put(packageName, adPlan);
    }

    /**
     * 尝试去对Adplan进行上报
     * @param packageName 包名
     * @return true cache命中
     */
    public boolean trackAdPlanIfPresent(String packageName) {
        // Only presence is checked: the plan's contents are not read and the plan stays in the
        // map, so repeated calls report again.
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if (adPlanDto != null) {
            onInstallEvent(StringDecoder.decode(""), packageName);
            return true;
        }

        return false;
    }

    public void onDownloadEvent(String destinationStr, String packageName) {
    }

    public void onInstallEvent(String destinationStr, String packageName) {
    }

    /**
     * Reports a custom event with the stage label and package name for one ad item; any exception,
     * including one from a null item, is swallowed so the download chain in enqueueDownloads keeps
     * going.
     */
    public void trackDownloadEvent(String des, ZhikeAdItem item) {
        try {
            Map<String, Object> customData = new HashMap<>();
            customData.put(StringDecoder.decode(""), des);
            customData.put(StringDecoder.decode(""), item.getPackageName());
            AdEventReporter.getInstance(context)
                    .reportCustomEvent(item.getType(), item.getAdId(), item.getCode(), customData);
        } catch (Exception e) {
            //ignore
        }
    }

}
