/*
 * Starts FileDownloader tasks keyed by a caller-supplied identifier and records each started
 * identifier in a JSON array file under the SDK root directory. Tasks are kept in a map so they
 * can be paused one at a time or all together. startTask creates and starts the task, then
 * saveTaskId adds the identifier to an in-memory ordered set and rewrites the whole file from a
 * background thread under a file lock. getSavedTaskIds reads that file back after a permission
 * check. pendingTaskIds is guarded by this object's monitor because the background writers read it
 * while callers change it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.FileUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class FileDownloadManager {
    /**
     * Created lazily by startTask and set back to null by clearTasks. Starting the same identifier
     * again replaces the map entry, so pauseTask then reaches only the newer task.
     */
    private Map<String, BaseDownloadTask> downloadTasks;
    /**
     * Insertion-ordered and free of duplicates, so the file lists each identifier once, in the
     * order it was first started.
     */
    private Set<String> pendingTaskIds = new LinkedHashSet<>();
    private static final String taskFileName = com.obraren.vipgift.StringDecoder.decode("");
    
    /**
     * If the URL, path or identifier is empty, the method returns without creating a task or
     * saving anything. The listener is passed through unchecked.
     */
    public void startTask(String downloadUrl, String filePath, String taskIdentifier, FileDownloadListener downloadListener) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(taskIdentifier))
            return;  
        BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl).setPath(filePath).setTag(taskIdentifier).c(100).d(5).setListener(downloadListener);
        if (downloadTasks == null)
            downloadTasks = new Hashtable<>();
        // The task is stored before it starts, so pauseTask can find it as soon as it is running.
        downloadTasks.put(taskIdentifier, task);
        task.start();
        saveTaskId(taskIdentifier);
    }
    
    public void pauseTask(String taskIdentifier) {
        if (downloadTasks == null || TextUtils.isEmpty(taskIdentifier))
            return;
        BaseDownloadTask task = downloadTasks.get(taskIdentifier);
        if (task == null)
            return;
        task.pause();
    }
    
    /**
     * Returns null when the context is missing or the permission is not granted, but an empty set
     * when the file is absent. Callers must treat these two cases differently.
     */
    public Set<String> getSavedTaskIds(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, com.obraren.vipgift.StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED)
            return null; 
        Set<String> resultSet = new LinkedHashSet<>();
        File taskFile = new File(IConstants.FilePath.ROOT_DIR, taskFileName);
        if (!taskFile.exists() || !taskFile.isFile())
            return resultSet;
        String fileContent = FileUtils.readFileToString(taskFile.getPath());
        try {
            // If the text is not a valid JSON array, the constructor throws, the error is logged
            // and the set comes back empty.
            JSONArray jsonArray = new JSONArray(fileContent.trim());
            for (int i = 0; i < jsonArray.length(); i++)
                resultSet.add(jsonArray.optString(i));  
        } catch (JSONException e) {
            LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
        }
        return resultSet;
    }
    
    private void saveTaskId(String taskId) {
        synchronized (this) {
            if (pendingTaskIds == null)
                pendingTaskIds = new LinkedHashSet<>();
            // The add runs under the monitor because an earlier background write may be
            // serializing this same set.
            pendingTaskIds.add(taskId);
        }
        // Each call schedules a write of the whole current set, so a later write also contains the
        // identifiers added earlier.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                File taskFile = new File(IConstants.FilePath.ROOT_DIR, taskFileName);
                // closing the file and its channel also releases the lock, when a step throws too
                try (RandomAccessFile raFile = new RandomAccessFile(taskFile, com.obraren.vipgift.StringDecoder.decode(""));
                     FileChannel fileChannel = raFile.getChannel()) {
                    FileLock fileLock;
                    // retry every 500 ms until the file lock is acquired; another process may hold it
                    while (true) {
                        try {
                            fileLock = fileChannel.tryLock();
                            if (fileLock != null)
                                break;
                        }
                        catch (IOException e) {
                            LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
                        }
                        try {
                            Thread.sleep(500L);
                        }
                        catch (InterruptedException t) {
                            t.printStackTrace();
                        }
                    }
                    // The set is serialized while holding the monitor so that a concurrent
                    // saveTaskId or clearTasks cannot change it mid-iteration. The bytes go to the
                    // start of the file, since a newly opened RandomAccessFile is positioned at 0.
                    synchronized (FileDownloadManager.this) { raFile.write(new JSONArray(pendingTaskIds).toString().getBytes(StandardCharsets.UTF_8.name())); }
                    fileLock.release();
                    fileChannel.close();
                    raFile.close();
                } catch (IOException e) {
                    LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
                }
            }
        });
    }
    
    /**
     * Pauses every task, then drops the map and the set. The next startTask and saveTaskId
     * recreate them. The task file on disk is left as it is.
     */
    public void clearTasks() {
        if (downloadTasks != null) {
            for (BaseDownloadTask baseDownloadTask : downloadTasks.values()) {
                if (baseDownloadTask != null) {
                    baseDownloadTask.pause();
                }
            }
            downloadTasks.clear();
            downloadTasks = null;
        }

        synchronized (this) {
            if (pendingTaskIds != null) {
                pendingTaskIds.clear();
                pendingTaskIds = null;
            }
        }
    }
}
