/*
 * Queues APK downloads through the system DownloadManager into the app's external files directory,
 * hands each finished file to an install call, and can launch the package once it is installed.
 * download runs startDownload on a new thread, which enqueues the request and, when a tag is
 * given, records the id-to-tag mapping plus the tag in pendingNames and, if autoInstall is set, in
 * installNames. The constructor registers two receivers: download completion installs the file and
 * clears the tag from pendingNames, and package-added launches a tagged package and clears it from
 * installNames. Once both lists are empty, finishIfIdle unregisters the receivers and drops the
 * singleton, so the next getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.business.utils.ContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于{@link android.app.DownloadManager}的APK下载器。
 * 下载APK到外部存储，下载完成后支持自动安装。
 */
public class ApkDownloader {
    /**
     * Application context taken in the constructor, used for receivers, system services and file
     * paths for as long as the singleton lives.
     */
    private Context context;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Looked up lazily on the first startDownload; the completion receiver queries it, so it is
     * only set once a download has been started.
     */
    private DownloadManager downloadManager;

    /**
     * Reset to null by releaseAll, after which getInstance builds a new instance with newly
     * registered receivers.
     */
    private static volatile ApkDownloader instance;

    /**
     * Tags of downloads still running; a tag leaves when the completion broadcast for its id
     * arrives.
     */
    private List<String> pendingNames;
    /**
     * Tags to launch once a package with that name is added; a tag leaves right after its launch.
     */
    private List<String> installNames;
    /**
     * Lets the completion broadcast, which carries only the download id, find the tag recorded at
     * enqueue time.
     */
    private ConcurrentHashMap<Long, String> idToName;

    /**
     * Subdirectory, Download/Apk, under the app's external files directory where every APK is
     * written.
     */
    private static final String apkDirName = Environment.DIRECTORY_DOWNLOADS + File.separator + "Apk";

    private ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<>());
        installNames = Collections.synchronizedList(new ArrayList<>());
        idToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Double-checked locking on the volatile field; the context only matters to the call that
     * creates the instance, and later calls ignore it.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Called once from the constructor; releaseAll unregisters these same two receiver objects.
     */
    private void registerReceivers() {
        // 安装检测广播
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    Uri data = intent.getData();
                    // For a URI such as package:com.example.app the scheme-specific part is the
                    // bare package name, which is then compared against installNames.
                    String packageName = data.getSchemeSpecificPart();
                    // 只处理需要安装后启动的包
                    if (installNames.contains(packageName)) {
                        AppLaunchUtils.launchApp(context, packageName);
                        installNames.remove(packageName);
                        // The launch may have been the last outstanding work, so the idle check
                        // runs after the removal.
                        finishIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, packageFilter);

        // 下载完成广播
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // A broadcast without the extra gives -1, which matches no recorded download.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filename = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // 下载文件地址: the file's local URI, whose path is the file, since the
                            // local file name column may not be read by apps that target N and later
                            filename = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Install is attempted only when the query found a row with a local URI; a
                    // failed query still clears the tag below.
                    if (filename != null) {
                        ContextHolder.installApk(filename, ApkDownloader.this.context);
                    }
                    // An id with no recorded tag yields null, which removes nothing; the idle
                    // check runs either way.
                    String name = idToName.get(downloadId);
                    pendingNames.remove(name);
                    finishIfIdle();
                }
            }
        };
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(downloadReceiver, downloadFilter);
    }

    /**
     *
     * @param name 显示名称，通知栏等会显示
     * @param url 下载地址
     * @param tag 应用包名
     * @param autoInstall 安装完成后是否自动启动
     */
    public void download(final String name, final String url, final String tag, final boolean autoInstall) {
        // Each call gets its own thread so the caller is not blocked; failures come back as a
        // toast posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(name, url, tag, autoInstall);
            }
        }).start();
    }

    private void startDownload(final String name, String url, String tag, boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null name becomes the current time in milliseconds; .apk is appended unless
            // already present, so Game becomes Game.apk while Game.apk stays as it is.
            String filename = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            if (!filename.endsWith(".apk")) {
                filename += ".apk";
            }

            // The path is resolved through getExternalFilesDir with the file name inside the type
            // argument; whatever exists there is deleted before enqueuing, and a null result lands
            // in the catch and its error toast.
            File file = context.getExternalFilesDir(apkDirName + File.separator + filename);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, apkDirName, filename);
            request.setDescription((name != null ? name : "") + "新版本下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // This id is the one the ACTION_DOWNLOAD_COMPLETE broadcast later carries.
            long id = downloadManager.enqueue(request);
            // Without a tag the file is still installed on completion, but it is not tracked, so
            // it does not hold off release.
            if (!TextUtils.isEmpty(tag)) {
                idToName.put(id, tag);
                pendingNames.add(tag);
                if (autoInstall) {
                    installNames.add(tag);
                }
            }
        } catch (Exception e) {
            // A toast needs a Looper thread, so it is posted to the main looper from this worker
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(context, name + "下载出错", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * With both lists empty, any completion broadcast, even for an untagged download, releases the
     * instance.
     */
    private void finishIfIdle() {
        if (pendingNames.isEmpty() && installNames.isEmpty()) {
            releaseAll();
        }
    }

    /**
     * Drops every tag this instance still tracks, so downloads finishing afterwards are no longer
     * installed or launched by it.
     */
    private void releaseAll() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        installNames.clear();
        idToName.clear();
        instance = null;
    }

    /**
     * Tears down the current instance whatever is still pending; does nothing when none exists.
     */
    public static void release() {
        if (instance != null) {
            instance.releaseAll();
        }
    }
}
