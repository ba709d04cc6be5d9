/*
 * Manages plugin files on disk. Plugin and cache folders sit under the app's external Downloads
 * files folder, or under the internal files folder when that is absent or unreadable.
 * downloadPlugin reuses a file whose digest matches the expected value; otherwise a DownloadTask
 * writes to a temp path that is renamed on success. prepareAsync copies bundled asset plugins into
 * the cache folder on a worker thread, only in the main process. It first deletes cached files no
 * longer among the assets, then posts an optional callback to the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.ProcessUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件文件管理器
 * 负责插件目录与缓存目录、插件下载与MD5校验、assets插件拷贝到缓存目录及过期缓存清理
 */
public class PluginFileManager {
    /** 插件存放目录名称 **/
    private static final String PLUGIN_DIR_NAME = StringDecoder.decode("");
    /** 插件缓存目录名称 **/
    private static final String CACHE_DIR_NAME = StringDecoder.decode("");
    /** 插件文件下载时的临时后缀 **/
    private static final String TEMP_SUFFIX = StringDecoder.decode("");
    /** 插件默认后缀名 **/
    public static final String DEFAULT_EXTENSION = StringDecoder.decode("");

    private PluginFileManager() {
    }

    /**
     * 获取插件目录（优先外部存储，其次内部存储）
     * @param context Context
     * @return 插件目录绝对路径
     */
    public static String getPluginDir(Context context) {
        String[] strs = getStorageRoots(context);
        // strs[0] is an empty string when shared storage is unavailable, and the internal root is
        // used instead.
        String rootDir = TextUtils.isEmpty(strs[0]) ? strs[1] : strs[0];
        String pluginDir = rootDir + File.separator + PLUGIN_DIR_NAME;
        File dir = new File(pluginDir);
        if (!dir.exists()) {
            // mkdir creates only the last level; the root folders come from getExternalFilesDir or
            // getFilesDir, which create them.
            dir.mkdir();
        }

        // An unreadable folder falls back to the same name under the internal root; that fallback
        // is not checked again.
        if (!dir.canRead()) {
            pluginDir = strs[1] + File.separator + PLUGIN_DIR_NAME;
            dir = new File(pluginDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + pluginDir);
        return pluginDir;
    }

    /**
     * 获取插件缓存目录
     * @param context Context
     * @return 插件缓存目录绝对路径
     */
    public static String getCacheDir(Context context) {
        String[] strs = getStorageRoots(context);
        String rootDir = TextUtils.isEmpty(strs[0]) ? strs[1] : strs[0];
        // Uses the same root choice and fallback as getPluginDir, only with the cache folder name.
        String cacheDir = rootDir + File.separator + CACHE_DIR_NAME;
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        if (!dir.canRead()) {
            cacheDir = strs[1] + File.separator + CACHE_DIR_NAME;
            dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + cacheDir);
        return cacheDir;
    }

    /**
     * 获取根目录集合（外部/内部）
     * @param context Context
     * @return [0]=外部目录(可能为空串)，[1]=内部目录
     */
    public static String[] getStorageRoots(Context context) {
        String[] strs = new String[2];
        // getExternalFilesDir returns null when shared storage is not available; storing an empty
        // string lets callers test the slot with isEmpty.
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalDir == null) {
            strs[0] = "";
        } else {
            strs[0] = externalDir.getAbsolutePath();
        }

        strs[1] = context.getFilesDir().getAbsolutePath();
        return strs;
    }

    /**
     * 下载插件并校验MD5，完成后返回结果
     * @param context Context
     * @param pluginListBean 插件信息
     * @param callback 下载回调（可为null）
     */
    public static void downloadPlugin(Context context, PluginListBean pluginListBean, PluginDownloadCallback callback) {
        String filePath = pluginListBean.getUrl();
        String md5Value = pluginListBean.getMd5();
        String categoryId = pluginListBean.getId();
        /**
         * 1、获取插件文件名称
         */
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(""));
            }
            return;
        }

        // A name lacking the decoded marker gets DEFAULT_EXTENSION appended. A name ending in the
        // decoded suffix has it swapped for the default extension, and replace swaps every
        // occurrence, not only the trailing one.
        if (fileName.indexOf(StringDecoder.decode("")) == -1) {
            fileName = fileName + DEFAULT_EXTENSION;
        } else if (fileName.endsWith(StringDecoder.decode(""))) {
            fileName = fileName.replace(StringDecoder.decode(""), DEFAULT_EXTENSION);
        }

        String pluginDir = getPluginDir(context);
        String targetPath = pluginDir + File.separator + fileName;
        File pluginFile = new File(targetPath);
        if (pluginFile.exists()) {
            LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode("") + pluginFile.getName());
            String existingMd5 = md5(pluginFile);
            // The comparison ignores case, so upper- and lower-case hex both match. If md5 fails
            // it returns an empty string, which differs from any non-empty expected value and
            // forces a fresh download.
            if (md5Value.toLowerCase().equals(existingMd5.toLowerCase())) {
                if (callback != null) {
                    LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode("") + pluginFile.getName());
                    callback.onSuccess(categoryId, targetPath, false);
                }
                // On a match the method returns without downloading even when callback is null;
                // isDownLoad false marks the file as reused.
                return;
            } else {
                LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode("") + pluginFile.getName());
                // A file whose digest differs is deleted and fetched again below.
                pluginFile.delete();
            }
        }

        /** 3、下载逻辑 **/
        String tmpPath = targetPath + TEMP_SUFFIX;
        // Downloads go to a temp path, so a partial file never sits at the final name that the
        // digest check above reads.
        File tmpFile = new File(tmpPath);
        // A leftover temp file from an earlier attempt is removed before the task writes to the
        // same path; an unwritable one is left in place.
        if (tmpFile.exists()) {
            if (tmpFile.canWrite()) {
                tmpFile.delete();
            }
        }
        DownloadTask task = PluginTaskFactory.create(context, pluginListBean, tmpPath);
        task.setListener(new DownloadCallback() {
            @Override
            public void onSuccess(String id, String path) {
                // The task reports the temp path; finalizeFile renames it, and the callback
                // receives the final path with isDownLoad true.
                String finalPath = finalizeFile(path);
                LogUtils.logi(PluginConstants.LOG_TAG, StringDecoder.decode("") + finalPath);
                if (callback != null) {
                    callback.onSuccess(id, finalPath, true);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
        LogUtils.logi(PluginConstants.LOG_TAG, StringDecoder.decode("") + pluginListBean.getUrl());
        task.start();
    }

    /**
     * 下载完成后，去掉临时后缀并重命名
     * @param targetPath 临时文件路径
     * @return 最终文件绝对路径
     */
    private static String finalizeFile(String targetPath) {
        File downLoadFile = new File(targetPath);
        if (downLoadFile.exists()) {
            if (downLoadFile.canWrite()) {
                // replace strips every occurrence of TEMP_SUFFIX in the path, not only the
                // trailing one.
                File newFile = new File(targetPath.replace(TEMP_SUFFIX, ""));
                downLoadFile.renameTo(newFile);
                downLoadFile = newFile;
            }
        }
        // When the file is missing or not writable, the temp path is returned unchanged.
        return downLoadFile.getAbsolutePath();
    }

    /**
     * 异步准备assets至本地目录
     * @param context Context
     */
    public static void preparePlugins(Context context) {
        prepareAsync(context, null);
    }

    /**
     * 准备assets至本地目录，并在完成后回调（工作线程执行）
     * @param context Context
     * @param onReady 完成后回调（可为null）
     */
    public static void prepareAsync(Context context, Runnable onReady) {
        // copyAssets runs on CachedThreadExecutor, off the calling thread, so asset I/O does not
        // block the caller.
        CachedThreadExecutor.execute(() -> copyAssets(context, onReady));
    }

    /**
     * 拷贝插件到cache目录（仅主进程）
     * @param context Context
     * @param onReady 完成回调（可为null）
     */
    private static void copyAssets(Context context, Runnable onReady) {
        // The asset folder read here has the same name as the on-disk plugin folder.
        String filesDir = PLUGIN_DIR_NAME;
        InputStream is = null;
        FileOutputStream fos = null;
        // Other processes return here, before the try, so onReady is never posted for them.
        if (!isMainProcess(context)) {
            return;
        }
        AssetManager assetManager = context.getAssets();
        String[] plugins = null;
        File copying = null;
        try {
            plugins = assetManager.list(filesDir);
            // The cache is pruned against this listing before any copy, so a plugin removed from
            // the assets loses its cached file.
            cleanStale(context, plugins);
            if (plugins != null) {
                String cacheDir = getCacheDir(context);
                for (String plugin : plugins) {
                    File outFile = new File(cacheDir + File.separator + plugin);
                    // A cached file with the same name is kept as it is; its content is not
                    // compared with the asset.
                    if (outFile.exists()) {
                        LogUtils.logi(PluginConstants.LOG_TAG, StringDecoder.decode("") + outFile.getAbsolutePath() + StringDecoder.decode(""));
                        continue;
                    }
                    // copying marks the file being written, so the catch can delete a partly
                    // written copy.
                    copying = outFile;
                    outFile.createNewFile();
                    LogUtils.logi(PluginConstants.LOG_TAG, StringDecoder.decode("") + outFile.getAbsolutePath());
                    is = assetManager.open(filesDir + File.separator + plugin);
                    fos = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                    closeQuietly(fos);
                    closeQuietly(is);
                    // copying is cleared only after a complete write and close, so a finished file
                    // is never deleted by the catch.
                    copying = null;
                }
            }
        } catch (IOException e) {
            // An IOException ends the loop, so assets after the failing one are not copied in this
            // run.
            e.printStackTrace();
            // a copy cut short is not left to pass for a cached plugin
            if (copying != null) {
                closeQuietly(fos);
                copying.delete();
            }
        } finally {
            // Closing again is harmless, since Closeable.close has no effect on a stream that is
            // already closed.
            closeQuietly(fos);
            closeQuietly(is);
            if (onReady != null) {
                // onReady is posted to the main thread after success and after an IOException
                // alike.
                MainThreadExecutor.execute(onReady);
            }
        }
    }

    /**
     * Deletes cached files that match no bundled asset plugin. It runs only when the cache folder
     * exists, is a writable directory and has at least one entry.
     */
    private static void cleanStale(Context context, String[] plugins) {
        String cacheDir = getCacheDir(context);
        File cacheDirFile = new File(cacheDir);
        if(cacheDirFile.exists() && cacheDirFile.isDirectory()  && cacheDirFile.canWrite()&& cacheDirFile.list().length>0){
            File[] cacheFiles = cacheDirFile.listFiles();
            // With no asset plugins listed, every cached file is removed.
            if(plugins == null || plugins.length == 0){
                for (File cacheFile : cacheFiles) {
                    cacheFile.delete();
                }
                LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode(""));
            }else {
                // Stale files are collected during the scan and deleted afterwards, with their
                // names gathered for a single log line.
                List<File> staleCaches = new ArrayList<>();
                StringBuilder staleNames = new StringBuilder();
                for (File cacheFile : cacheFiles) {
                    boolean isStale = true;
                    for (String plugin : plugins) {
                        // A cached file survives if its name equals an asset name or the one
                        // decoded reserved name. With assets [a, b] and cache [a, c], c is deleted
                        // and a stays.
                        if (StringDecoder.decode("").equals(cacheFile.getName()) || cacheFile.getName().equals(plugin)) {
                            isStale = false;
                            break;
                        }
                    }
                    if (isStale) {
                        staleCaches.add(cacheFile);
                    }
                }
                for (File staleCache : staleCaches) {
                    staleNames.append(staleCache.getName()).append(StringDecoder.decode(""));
                    staleCache.delete();
                }
                if (staleCaches.size() > 0) {
                    LogUtils.logw(PluginConstants.LOG_TAG, StringDecoder.decode("") + staleNames.toString());
                }else{
                    LogUtils.logi(PluginConstants.LOG_TAG, StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 静默关闭流
     * @param closeable 可关闭对象
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Exceptions from close are printed and swallowed, so cleanup in finally blocks
                // cannot throw.
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载回调接口
     */
    public interface PluginDownloadCallback {
        /**
         * 下载成功
         * @param categoryId 插件ID
         * @param filePath 本地文件绝对路径
         * @param isDownLoad true表示从服务器下载; false表示本地已存在
         */
        void onSuccess(String categoryId, String filePath, boolean isDownLoad);
        /** 下载失败 **/
        void onFailure(String msg);
    }

    /**
     * 计算指定文件的摘要值（用于与插件MD5比对）
     * @param file 文件
     * @return 摘要字符串；若异常返回空串
     */
    public static String md5(File file) {
        InputStream is = null;
        try {
            byte[] buffer = new byte[8192];
            int len;
            // The digest algorithm name is decoded at run time; the hex result is compared with
            // the plugin's md5 field.
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            is = new FileInputStream(file);
            // The file is read in 8 KB chunks and fed to the digest, so it is never held in memory
            // whole.
            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] digestBytes = digest.digest();
            StringBuilder sb = new StringBuilder(digestBytes.length * 2);
            for (byte b : digestBytes) {
                // Masking turns a signed byte into 0 to 255; byte -1 becomes 255 and prints as ff.
                int value = b & 0xFF;
                // toHexString gives one digit for values below 16, such as a for 10, so a decoded
                // prefix goes first to keep each byte's width fixed.
                if (value < 16) {
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(Integer.toHexString(value));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        // Any failure, including a missing file or unknown algorithm, returns an empty string.
        return "";
    }

    /**
     * 是否为主进程
     * @param context Context
     * @return true: 主进程; false: 非主进程
     */
    static boolean isMainProcess(Context context) {
        // The process is treated as the main one when its name equals the package name.
        return TextUtils.equals(ProcessUtils.getCurrentProcessName(context), context.getPackageName());
    }

}
