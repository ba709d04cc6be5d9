/*
 * Singleton that enqueues downloads with the Android DownloadManager, passes each finished file to
 * AppUtils.installApk, and launches a package when a package broadcast names a tag that was marked
 * for auto-install. Tags link the steps: enqueueDownload maps the download id to its tag and adds
 * the tag to pendingTags, and also to installTags when autoInstall is set. The completion receiver
 * removes the tag from pendingTags, and the package receiver removes it from installTags. Both
 * receivers are registered in the constructor. Once both lists are empty they are unregistered and
 * the singleton is discarded, so the next getInstance builds a new instance with fresh receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.vipgift.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SystemDownloader {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile SystemDownloader instance;
    private List<String> pendingTags; private List<String> installTags;
    /**
     * downloadManager is fetched lazily in enqueueDownload, and the completion receiver uses the
     * same field.
     */
    private ConcurrentHashMap<Long, String> tagByDownloadId; private DownloadManager downloadManager;
    private BroadcastReceiver installReceiver; private BroadcastReceiver downloadCompleteReceiver;
    private Context appContext;
    private SystemDownloader(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        appContext = context.getApplicationContext();
        pendingTags = Collections.synchronizedList(new ArrayList<>());
        installTags = Collections.synchronizedList(new ArrayList<>());
        tagByDownloadId = new ConcurrentHashMap<>(); registerReceivers();
    }
    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static SystemDownloader getInstance(Context context) {
        if (instance == null)
            synchronized (SystemDownloader.class) {
                if (instance == null) instance = new SystemDownloader(context); 
        }
        return instance;
    }
    private void registerReceivers() {
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { PushAutoTrackHelper.onBroadcastReceiver(this, context, intent); if (intent.getAction().equals(StringDecoder.decode(""))) {
                    // The package receiver compares installTags with this package name, so
                    // auto-launch happens only when the tag given at enqueue time equals the
                    // package name.
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    if (installTags.contains(pkgName)) {
                        AppUtils.launchApp(context, pkgName); installTags.remove(pkgName); unregisterIfIdle();
                    }
                }
            }
        };
        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(StringDecoder.decode(""));
        pkgFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(installReceiver, pkgFilter);
        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { PushAutoTrackHelper.onBroadcastReceiver(this, context, intent); if (intent.getAction().equals(StringDecoder.decode(""))) {
                    // The default is -1 when the extra is absent, and the query then matches no
                    // row.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1L);
                    DownloadManager.Query downloadQuery = new DownloadManager.Query();
                    downloadQuery.setFilterById(downloadId);
                    String downloadPath = null;
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(downloadQuery);
                        // Only the first row is read. Above M the path comes from a URI column via
                        // Uri.getPath; on older versions a path column is read directly.
                        if (cursor.moveToFirst())
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { String downloadUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))); if (downloadUri != null)
                                    downloadPath = Uri.parse(downloadUri).getPath(); }
                            else
                                downloadPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))); 
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    finally {
                        if (cursor != null)
                            cursor.close();  }
                    // Installation depends only on finding a path, not on whether the download was
                    // tracked here.
                    if (null != downloadPath)
                        AppUtils.installApk(appContext, new File(downloadPath));
                    // An id that is not in the map yields a null tag, and removing null changes
                    // nothing because only non-empty tags are ever added.
                    String taskTag = tagByDownloadId.get(downloadId);
                    pendingTags.remove(taskTag);
                    unregisterIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode("")));
    }
    /**
     * Runs the enqueue on a new thread so the caller is not blocked. Any failure is reported
     * through a toast posted to the main thread.
     */
    public void enqueueDownloadAsync(String title, String downloadUrl, String tag, boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() { enqueueDownload(title, downloadUrl, tag, autoInstall); }
        }).start();
    }
    private void enqueueDownload(String title, String downloadUrl, String tag, boolean autoInstall) {
        if (downloadManager == null)
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(""));
        try {
            Uri downloadUri = Uri.parse(downloadUrl);
            DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
            String fileName = title;
            // A null title becomes the current epoch milliseconds, so the file is still named
            // uniquely.
            if (title == null)
                fileName = String.valueOf(System.currentTimeMillis()); 
            String resolvedFileName = fileName;
            // The suffix is appended only when it is missing, so a name that already ends with it
            // is not doubled.
            if (!fileName.endsWith(StringDecoder.decode(""))) {
                resolvedFileName += StringDecoder.decode("");
            }
            downloadRequest.setDestinationInExternalPublicDir(IConstants.FilePath.DOWNLOAD_DIR, resolvedFileName);
            downloadRequest.setDescription(((title != null) ? title : "") + StringDecoder.decode(""));
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadRequest.setMimeType(StringDecoder.decode(""));
            downloadRequest.allowScanningByMediaScanner();
            downloadRequest.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(downloadRequest);
            // With an empty tag the download is still enqueued and installed on completion, but it
            // is not tracked, so it never delays unregistering.
            if (!TextUtils.isEmpty(tag)) {
                tagByDownloadId.put(downloadId, tag);
                pendingTags.add(tag);
                if (autoInstall)
                    installTags.add(tag); 
            }
        }
        catch (Exception ex) {
            // Any exception, such as an unparsable URL or a rejected destination, ends here. The
            // toast is posted through a main-looper Handler because this code runs on a worker
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(appContext, title + StringDecoder.decode(""), 0).show();
                }
            });
        }
    }
    /**
     * Called after each completion and each auto-launch. Receivers stay registered while any
     * download or install is still awaited.
     */
    private void unregisterIfIdle() {
        if (pendingTags.isEmpty() && installTags.isEmpty())
            unregisterReceivers(); 
    }
    private void unregisterReceivers() {
        appContext.unregisterReceiver(installReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingTags.clear();
        installTags.clear();
        tagByDownloadId.clear();
        // Clearing the singleton forces the next getInstance to register new receivers.
        instance = null;
    }
    public static void destroyInstance() {
        if (instance !=  null)
            instance.unregisterReceivers();  
    }
}
