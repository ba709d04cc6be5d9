package com.obraren.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import net.talrolor.AppContext;

import unnamed.ToastUtils;

import java.io.File;

/**
 * The application context, and what the app asks of the device through it.
 */
public class ContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    /**
     * A debuggable build talks to the test environment.
     */
    public static boolean isDebug() {
        // Reads the built app's flag, so it follows the build type, not any runtime switch.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Only a missing package is caught. Other failures propagate.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands the APK file to the system's installer.
     */
    public static void installApk(String path, Context context) {
        // Throws when no activity can handle the intent. The caller needs no activity, since the
        // intent carries NEW_TASK.
        context.startActivity(installIntent(path, context));
    }

    /**
     * @return the intent that opens the system's installer on the APK file
     */
    public static Intent installIntent(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the same authority as CameraFileUtils. The file must lie under a path the provider
        // shares, or this throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows a non-activity
        // context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Explains that a permission is needed, and offers the app's settings where it can be granted.
     */
    public static void showPermissionDialog(Activity activity, String message, boolean cancelable) {
        // The positive button opens this app's page in system settings. Cancel only dismisses the
        // dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        ToastUtils.showToastWithDuration(context, text, longDuration);
    }

    /**
     * Checks one fixed package id.
     */
    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled() {
        return isInstalled(getContext(), "com.eg.android.AlipayGphone");
    }
}
