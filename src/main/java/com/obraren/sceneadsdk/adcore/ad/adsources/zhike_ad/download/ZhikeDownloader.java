package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.obraren.base.utils.SignUtils;
import com.obraren.business.utils.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Tracker;

/**
 * Downloads ads' apps, one download per URL (its key), and tells its trackers when a download starts, as it
 * progresses, once the file is complete, when it is cancelled and when it fails. States are FileDownloader's.
 */
public class ZhikeDownloader {

    /**
     * start skips only downloads in this state, so a pending one is queued again.
     */
    public static final int STATE_RUNNING = FileDownloadStatus.progress;

    private static ZhikeDownloader instance;

    /**
     * Static, so every caller shares states and sizes for the life of the process. Entries are
     * never removed.
     */
    private static final Map<String, Integer> states = new ConcurrentHashMap<>();
    private static final Map<String, long[]> sizes = new ConcurrentHashMap<>();

    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();
    /**
     * One thread, so downloads run one after another. A queued one waits for those before it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private ZhikeDownloader() {
    }

    public static synchronized ZhikeDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ZhikeDownloader();
        }
        return instance;
    }

    /**
     * The file name is the URL's signature in lower case, so one URL always maps to one file. The
     * cache folder is created on each call.
     */
    public static String getFilePath(String url) {
        File dir = new File(ContextHolder.getContext().getCacheDir(), "zhike_download");
        dir.mkdirs();
        return new File(dir, SignUtils.sign(url).toLowerCase() + ".apk").getPath();
    }

    /**
     * run writes to a .part file and renames it only when the download is complete, so a partial
     * download never counts.
     */
    public static boolean isDownloaded(String url) {
        return new File(getFilePath(url)).isFile();
    }

    /** @return FileDownloader's status of the download, or 0 when there is none */
    public static int getState(String key) {
        Integer state = states.get(key);
        return state == null ? 0 : state;
    }

    /**
     * Two keys with the same hash share one notification id.
     */
    public static int getNotificationId(String key) {
        return key.hashCode();
    }

    public static long getDownloadedSize(String key) {
        long[] size = sizes.get(key);
        return size == null ? 0 : size[0];
    }

    public static long getTotalSize(String key) {
        long[] size = sizes.get(key);
        return size == null ? 0 : size[1];
    }

    /** @return the percentage done */
    public static int getProgress(String key) {
        // For example, 2,500,000 of 10,000,000 bytes gives 25. No download, or a length the server
        // did not give (-1), gives 0.
        long total = getTotalSize(key);
        return total <= 0 ? 0 : (int) (getDownloadedSize(key) * 100 / total);
    }

    public void addListener(Tracker tracker) {
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    /** Stops the download; it can be started again. */
    public void cancel(String key) {
        // The running loop checks for this state before each write. It then stops, keeps the .part
        // file and tells the trackers.
        states.put(key, (int) FileDownloadStatus.paused);
    }

    /** A download that is not silent opens the system's installer once the file is complete. */
    public void download(String url, String appName, boolean silent) {
        // A silent download gets no finish listener. The listener runs after every outcome,
        // including cancel and error, so the file check decides whether to install.
        start(url, silent ? null : task -> {
            if (isDownloaded(url)) {
                ContextHolder.installApk(getFilePath(url), ContextHolder.getContext());
            }
        });
    }

    /** Downloads, then tells the listener with the download's task. */
    public void download(String url, String packageName, BaseDownloadTask.FinishListener listener) {
        start(url, listener);
    }

    private void start(String url, BaseDownloadTask.FinishListener listener) {
        // A URL that is already running is not started twice. This call's listener is then never
        // told.
        if (getState(url) == STATE_RUNNING) {
            return;
        }
        // The state and the start event come before queueing, so trackers hear of the start while
        // another download still runs.
        states.put(url, (int) FileDownloadStatus.pending);
        for (Tracker tracker : trackers) {
            tracker.onDownloadStart(url);
        }
        worker.execute(() -> {
            run(url);
            if (listener != null) {
                // The listener gets a newly built task for this URL and path, not one that did the
                // download.
                listener.over(FileDownloader.getImpl().create(url).setPath(getFilePath(url)));
            }
        });
    }

    private void run(String url) {
        File target = new File(getFilePath(url));
        // Bytes go to the .part file and reach the final name only when complete.
        File part = new File(target.getPath() + ".part");
        states.put(url, STATE_RUNNING);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // size[0] holds the bytes so far and size[1] the length the server gives, or -1 when
            // unknown. The getters read this array while it fills.
            long[] size = {0, connection.getContentLengthLong()};
            sizes.put(url, size);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (getState(url) == FileDownloadStatus.paused) {
                        for (Tracker tracker : trackers) {
                            tracker.onDownloadCancel(url);
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    size[0] += n;
                    for (Tracker tracker : trackers) {
                        // Trackers get the byte count so far, not a percentage.
                        tracker.onDownloadProgress(url, STATE_RUNNING, size[0]);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // If the rename fails, the catch below deletes the part file and reports an error.
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot keep " + target);
            }
            states.put(url, (int) FileDownloadStatus.completed);
            for (Tracker tracker : trackers) {
                tracker.onDownloadComplete(url);
            }
        } catch (Exception e) {
            // Any failure, an HTTP error status included, deletes the partial file and marks the
            // URL failed. start may then run it again.
            part.delete();
            states.put(url, (int) FileDownloadStatus.error);
            for (Tracker tracker : trackers) {
                tracker.onDownloadError(url);
            }
        }
    }
}
