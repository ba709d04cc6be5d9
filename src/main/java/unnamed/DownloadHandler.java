/*
 * Acts as one chain link that accepts download-type routes. It parses the nested download info
 * with fastjson. Then it launches the app if it is installed, or opens a store page via a view
 * intent when the info asks for the market. Otherwise it starts or confirms a download.
 * startDownload decides between showing a confirmation activity and handing the URL to
 * ZhikeDownloadManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadUtils;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;

import org.json.JSONObject;

public class DownloadHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject json = new JSONObject(output);
            String action = json.optString(com.obraren.vipgift.StringDecoder.decode(""));
            // Any other action falls through to return false, so the next link in the chain is
            // tried.
            if (!TextUtils.isEmpty(action) && action.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                CommonAdDownloadInfo downloadInfo = JSON.parseObject(json.optString(com.obraren.vipgift.StringDecoder.decode("")), CommonAdDownloadInfo.class);
                if (downloadInfo != null) {
                    // The installed check comes first, so an installed package is launched even
                    // when a market jump or download is requested.
                    if (DeviceUtils.isInstalled(context, downloadInfo.getPackageName())) {
                        DeviceUtils.launchApp(context, downloadInfo.getPackageName());
                        ZhikeDownloadManager.getInstance(context).onInstallEvent(com.obraren.vipgift.StringDecoder.decode(""), downloadInfo.getPackageName());
                    }else if (downloadInfo.isJumpMarket()) {
                        try {
                            Uri uri = Uri.parse(com.obraren.vipgift.StringDecoder.decode("") + downloadInfo.getPackageName());
                            Intent intent = new Intent(com.obraren.vipgift.StringDecoder.decode(""), uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startDownload(context, downloadInfo);
                        }
                    } else {
                        startDownload(context, downloadInfo);
                    }
                }
                // true is returned whenever the action matches, even when the info parsed to null
                // and nothing was launched.
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Only one branch runs. A file that is not yet downloaded and needs a notification gets the
     * confirmation activity, while every other case goes straight to the download manager.
     */
    private void startDownload(Context context, CommonAdDownloadInfo downloadInfo) {
        if (!DownloadUtils.isDownloaded(downloadInfo.getDownloadUrl()) && downloadInfo.isNeedNotify()) {
            // When that URL is already downloading, nothing is started, so repeated routes do not
            // stack confirmation screens.
            if (!DownloadUtils.isDownloading(downloadInfo.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), downloadInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DeviceUtils.startActivitySafely(context, intent);
            }
        } else {
            // The last argument is the negation of isNeedNotify. For example, an
            // already-downloaded file with isNeedNotify true is passed false here.
            ZhikeDownloadManager.getInstance(context).startDownloadOrInstall(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), !downloadInfo.isNeedNotify());
        }
    }
}
