/*
 * Handles a download-ad command. The payload string is parsed with fastjson into an AdPlanDto, and
 * that plan's download info decides the outcome. An installed package is launched and an event is
 * reported. Otherwise a market link is tried when isJumpMarket is set; if that fails, or the flag
 * is unset, startDownload runs. Any matching action returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.MustangAdManager;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.DownloadUtils;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 下载广告应用，已安装则直接打开
 */

public class DownloadHandler2 extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) &&
                    action.equals(StringDecoder.decode(""))) {
                // A payload that fails to parse throws into the outer catch, and the method
                // returns false.
                AdPlanDto adPlanDto = JSON.parseObject(jsonObject.optString(StringDecoder.decode("")), AdPlanDto.class);

                CommonAdDownloadInfo adDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
                // Without download info nothing happens, yet the command still counts as handled.
                if (adDownloadInfo != null) {
                    if (DeviceUtils.isInstalled(context, adDownloadInfo.getPackageName())) {
                        //打开应用
                        DeviceUtils.launchApp(context, adDownloadInfo.getPackageName());
                        MustangAdManager.getInstance(context).reportEvent(StringDecoder.decode(""), adDownloadInfo.getPackageName());
                    } else if (adDownloadInfo.isJumpMarket()) {
                        // If starting the market activity throws, for example when no app answers
                        // the intent, control falls back to the normal download path.
                        try {
                            Uri uri = Uri.parse(StringDecoder.decode("") + adDownloadInfo.getPackageName());
                            Intent intent = new Intent(StringDecoder.decode(""), uri);
                            // NEW_TASK lets a non-Activity context start the activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startDownload(context, adPlanDto);
                        }
                    } else {
                        startDownload(context, adPlanDto);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The confirm screen is used only when the file is not downloaded and notification is wanted,
     * and even then only if that URL is not already downloading. For example, downloaded=false,
     * needNotify=true, downloading=false opens ConfirmDownloadActivity, while downloading=true
     * does nothing. A downloaded file, or needNotify=false, goes straight to the manager's
     * download.
     */
    private void startDownload(Context context, AdPlanDto adPlanDto) {
        CommonAdDownloadInfo adDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
        if (!DownloadUtils.isDownloaded(adDownloadInfo.getDownloadUrl()) && adDownloadInfo.isNeedNotify()) {
            if (!DownloadUtils.isDownloading(adDownloadInfo.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringDecoder.decode(""), adPlanDto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DeviceUtils.startActivitySafely(context, intent);
            }
        } else {
            MustangAdManager.getInstance(context).download(adPlanDto);
        }
    }
}
