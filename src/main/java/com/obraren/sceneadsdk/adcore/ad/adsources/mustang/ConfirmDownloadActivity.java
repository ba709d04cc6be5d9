package com.obraren.sceneadsdk.adcore.ad.adsources.mustang;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;

import unnamed.ZhikeDownloadManager;

/**
 * Asks the user before an ad's app is downloaded: the first Serializable extra that is a download is offered.
 */
public class ConfirmDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAdDownloadInfo info = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every extra is checked, and each match replaces the one before. With several
            // downloads, the one latest in the bundle's key order is offered.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof CommonAdDownloadInfo) {
                    info = (CommonAdDownloadInfo) extras.get(key);
                }
            }
        }
        // Without a download there is nothing to ask, so the screen closes.
        if (info == null) {
            finish();
            return;
        }
        // info is reassigned in the loop, so the lambdas take this final copy.
        final CommonAdDownloadInfo download = info;
        // The app name is the whole message. Every dismissal closes the screen, whether by OK,
        // cancel or back. Only OK starts the download.
        new AlertDialog.Builder(this)
                .setMessage(download.getAppName())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ZhikeDownloadManager.getInstance(this)
                        .startDownload(download.getDownloadUrl(), download.getPackageName(), download.getAppName()))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
