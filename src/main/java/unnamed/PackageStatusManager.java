package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.PackageUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包下载、安装状态管理者。用于通知包的下载、安装状态
 *
 */
public class PackageStatusManager implements PackageReceiver.Listener {
    protected WeakReference<Context> contextRef;
    private EventSender eventSender;
    private FileDownloadManager downloader;
    private BroadcastReceiver packageReceiver;
    private List<PackageInfo2> taskList;

    public PackageStatusManager(Context context, EventSender eventSender) {
        contextRef = new WeakReference<>(context);
        this.eventSender = eventSender;
        downloader = new FileDownloadManager();
    }

    /**
     * 包安装后发送状态并上报
     *
     * @param packageName 安装的包名
     */
    @Override
    public void onPackageAdded(String packageName) {
        PackageInfo2 task = findTask(packageName);
        if (task == null) return;
        eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), packageName);
       	reportEvent(com.obraren.vipgift.StringDecoder.decode(""), task.getLabel(), task.getVersion());
    }

    /**
     * 包卸载后按下载文件是否存在发送状态
     *
     * @param packageName 被删除的包名
     */
    @Override
    public void onPackageRemoved(String packageName) {
        Context context = contextRef.get();
        String status = com.obraren.vipgift.StringDecoder.decode("");
        if (context != null && ContextCompat.checkSelfPermission(context,
                com.obraren.vipgift.StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            File apkFile = getDownloadFile(packageName);
            status = (apkFile.exists() && apkFile.isFile()) ?
                    com.obraren.vipgift.StringDecoder.decode("") :
                    com.obraren.vipgift.StringDecoder.decode("");
        }

        eventSender.send(status, packageName);
    }

    private void reportEvent(String event, String label, String version) {
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(label) || TextUtils.isEmpty(version)) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) return;

        JSONObject data = new JSONObject();
        try {
            data.put(com.obraren.vipgift.StringDecoder.decode(""), label);
            data.put(com.obraren.vipgift.StringDecoder.decode(""), version);
        } catch (JSONException e) {
            LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
        }
        StatisticsManager.getInstance(context).trackEvent(event, data);
    }

    private void reportPackageEvent(String event, String packageName) {
        PackageInfo2 task = findTask(packageName);
        if (task == null) return;

        reportEvent(event, task.getLabel(), task.getVersion());
    }

    private PackageInfo2 findTask(String packageName) {
        if (taskList == null) return null;

        PackageInfo2 target = null;
        for (PackageInfo2 task : taskList) {
            if (task.getPackageName().equalsIgnoreCase(packageName)) {
                target = task;
                break;
            }
        }
        return target;
    }

    private File getDownloadFile(String packageName) {
        return new File(IConstants.Path.DOWNLOAD_DIR, String.format(Locale.getDefault(),
                com.obraren.vipgift.StringDecoder.decode(""), packageName));
    }

    /**
     * 更新任务列表，检查下载、安装状态
     *
     * @param list 任务列表
     */
    public void updateTasks(List<PackageInfo2> list) {
        Context context = contextRef.get();
        Set<String> downloadIds = downloader.getSavedTaskIds(context);
        List<String> appPackages = PackageUtils.getInstalledPackageNames(context);

        taskList = list;
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            PackageInfo2 task = list.get(i);
            String packageName = task.getPackageName();
            // 检查、记录下载、安装状态
            if (appPackages != null && appPackages.contains(packageName)) {
                String status = (downloadIds != null && downloadIds.contains(packageName))
                        ? com.obraren.vipgift.StringDecoder.decode("")
                        : com.obraren.vipgift.StringDecoder.decode("");
                task.setStatus(status);
            } else {
                File apkFile = getDownloadFile(packageName);
                String status = (apkFile.exists() && apkFile.isFile()) ?
                        com.obraren.vipgift.StringDecoder.decode("") :
                        com.obraren.vipgift.StringDecoder.decode("");
                task.setStatus(status);
            }
            try {
                array.put(i, task.toJson());
            } catch (JSONException e) {
                LogUtils.loge(com.obraren.vipgift.StringDecoder.decode(""), e);
            }
        }

        if (packageReceiver == null) {
            packageReceiver = PackageReceiver.registerPackageReceiver(context, this);
        }
        eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), array.toString());
    }

    /**
     * 打开与本应用包名关联的页面
     */
    public void openAppSettings() {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) return;
        Intent intent = new Intent(com.obraren.vipgift.StringDecoder.decode(""));
        intent.setData(Uri.fromParts(com.obraren.vipgift.StringDecoder.decode(""), context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载任务
     *
     * @param url     下载地址
     * @param packageName 包名
     */
    public void startDownload(String url, String packageName) {
        File apkFile = getDownloadFile(packageName);
        downloader.startTask(url, apkFile.getPath(), packageName, new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                String target = (String) task.getTag();
                eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), target);
                reportPackageEvent(com.obraren.vipgift.StringDecoder.decode(""), target);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (totalBytes <= 0) return;
                eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), task.getTag(),
                        String.valueOf(soFarBytes * 100f / totalBytes));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), task.getTag());
            }
        });
        reportPackageEvent(com.obraren.vipgift.StringDecoder.decode(""), packageName);
    }

    /**
     * 取消下载
     *
     * @param packageName 要取消的包名
     */
    public void cancelDownload(String packageName) {
        downloader.pauseTask(packageName);
    }

    /**
     * 检查下载状态。下载文件不存在时更新包的状态
     *
     * @param packageName 包名
     */
    public void checkDownloadStatus(String packageName) {
        File apkFile = getDownloadFile(packageName);
        if (PackageUtils.installApk(contextRef.get(), apkFile)) return;

        if (!apkFile.exists() || !apkFile.isFile()) {
            eventSender.send(com.obraren.vipgift.StringDecoder.decode(""), packageName);
        }
    }

    /**
     * 检查安装状态。没有安装到包时，按下载文件是否存在发送状态
     *
     * @param packageName 包名
     */
    public void checkInstallStatus(String packageName) {
        Context context = contextRef.get();
        if (context == null) return;

        // 未安装，检查包的状态
        boolean isInstalled = PackageUtils.isAppInstalled(context, packageName);
        if (!isInstalled) {
            if (PackageUtils.isPackageAvailable(context, packageName)) return;

            String status = com.obraren.vipgift.StringDecoder.decode("");
            if (ContextCompat.checkSelfPermission(context,
                    com.obraren.vipgift.StringDecoder.decode(""))
                    == PackageManager.PERMISSION_GRANTED) {
                File apkFile = getDownloadFile(packageName);
                status = (apkFile.exists() && apkFile.isFile()) ?
                        com.obraren.vipgift.StringDecoder.decode("") :
                        com.obraren.vipgift.StringDecoder.decode("");
            }

            eventSender.send(status, packageName);
        }
    }


    public void release() {
        if (downloader != null) {
            downloader.clearTasks();
            downloader = null;
        }

        if (packageReceiver != null) {
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(packageReceiver);
                }

                contextRef.clear();
                contextRef = null;
            }

            packageReceiver = null;
        }

        if (taskList != null) {
            taskList.clear();
            taskList = null;
        }

        if (eventSender != null) {
            eventSender = null;
        }
    }
}
