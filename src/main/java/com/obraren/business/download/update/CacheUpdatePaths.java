/*
 * Picks the file an update download is written to, under a per-instance subfolder of "download" in
 * the app's external cache, or the internal cache when external storage is unavailable. Each
 * create call builds a prefixed name from the flow's suffix and resolves the folder. It then
 * queues a background sweep that deletes every other plain file in that folder, and finally
 * creates the folder and returns the file. The sweep runs on another thread, so it may finish
 * before or after mkdirs and before or after the download starts writing.
 */
package com.obraren.business.download.update;

import android.content.Context;

import java.io.File;

import unnamed.UpdateFileProvider;
import unnamed.UpdateInfo;
import unnamed.CachedThreadExecutor;
import com.obraren.business.utils.ContextHolder;

/**
 * 更新下载文件路径
 *
 */
public class CacheUpdatePaths extends UpdateFileProvider {

    private final String cacheSubDir;

    public CacheUpdatePaths(String cacheSubDir) {
        this.cacheSubDir = cacheSubDir;
    }

    public static File getDownloadDir(String cacheSubDir) {
        Context context = ContextHolder.getContext();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }

        // For example, cacheSubDir "apk" gives "<cache>/download/apk".
        File file = new File(externalCacheDir.getAbsolutePath() + "/download", cacheSubDir);
        return file;
    }

    public static String normalFileName(String filename) {
        // For example, suffix "v2.apk" becomes "update_normal_v2.apk"; the same name is passed to
        // the sweep, so the new download is spared.
        return "update_normal_" + filename;
    }

    public static String daemonFileName(String filename) {
        return "update_daemon_" + filename;
    }

    @Override
    public File createNormalFile(UpdateInfo flow) {
        File downloadDir = prepareDownloadDir(normalFileName(flow.getFileSuffix()));
        downloadDir.mkdirs();
        return new File(downloadDir, normalFileName(flow.getFileSuffix()));
    }

    @Override
    public File createDaemonFile(UpdateInfo flow) {
        File downloadDir = prepareDownloadDir(daemonFileName(flow.getFileSuffix()));
        downloadDir.mkdirs();
        return new File(downloadDir, daemonFileName(flow.getFileSuffix()));
    }

    private File prepareDownloadDir(String newCacheFileName) {
        File dir = getDownloadDir(cacheSubDir);
        // The sweep keeps only the file named newCacheFileName and leaves subfolders alone, so
        // switching between normal and daemon downloads removes the other kind.
        CachedThreadExecutor.execute(() -> deleteOldFiles(dir, newCacheFileName));
        return dir;
    }

    private static void deleteOldFiles(File dir, String newCacheFileName) {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist yet, as on the first call before
        // mkdirs, so nothing is deleted then.
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory() && !file.getName().equals(newCacheFileName)) {
                    file.delete();
                }
            }
        }
    }
}
