/*
 * Places update downloads in an "update" folder of the external cache, or the internal cache when
 * there is none. It uses the same "update_normal_" and "update_daemon_" prefixes as
 * CacheUpdatePaths but never deletes older files. Each create call records the folder path through
 * StatsManager before creating the folder.
 */
package com.obraren.business.download.update;

import android.content.Context;

import com.obraren.base.utils.StatsManager;

import java.io.File;

import unnamed.UpdateFileProvider;
import unnamed.UpdateInfo;

/**
 * 更新下载文件路径
 *
 */
public class UpdateDirPaths extends UpdateFileProvider {

    private File getUpdateDir() {
        Context context = org.lzh.framework.updatepluginlib.util.a.a().c();
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
        // to internal cache.
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir, "update");
    }


    @Override
    public File createNormalFile(UpdateInfo flow) {
        File updateDir = getUpdateDir();
        // getUpdateDir is evaluated a second time here; it yields the same path as updateDir.
        StatsManager.record(getUpdateDir().getAbsolutePath());
        updateDir.mkdirs();
        return new File(updateDir, "update_normal_" + flow.getFileSuffix());
    }

    @Override
    public File createDaemonFile(UpdateInfo flow) {
        File updateDir = getUpdateDir();
        StatsManager.record(getUpdateDir().getAbsolutePath());
        updateDir.mkdirs();
        return new File(updateDir, "update_daemon_" + flow.getFileSuffix());
    }
}
