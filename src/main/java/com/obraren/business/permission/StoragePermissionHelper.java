/*
 * Decides how to obtain storage permission for MustCheckPermissionActivity and routes each outcome
 * to one of its callbacks. requestStoragePermission reports an existing grant, hands the activity
 * a rationale request, or asks the system. handleRequestResult is fed from the activity's
 * onRequestPermissionsResult and classifies the reply as granted, denied, or denied with
 * never-ask-again.
 */
package com.obraren.business.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限申请
 */
final class StoragePermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            "",
            "",
            ""
    };
    /**
     * The same code is passed to requestPermissions and checked in handleRequestResult, so results
     * carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0;

    private StoragePermissionHelper() {

    }

    static void requestStoragePermission(MustCheckPermissionActivity permissionActivity) {
        //检查权限
        if (PermissionUtils.hasSelfPermissions(permissionActivity, STORAGE_PERMISSIONS)) {
            permissionActivity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(permissionActivity, STORAGE_PERMISSIONS)) {
            permissionActivity.onStorageShowRationale(new StoragePermissionRequest(permissionActivity));
        } else {
            //权限申请
            ActivityCompat.requestPermissions(permissionActivity, STORAGE_PERMISSIONS, REQUEST_CODE);
        }
    }

    static void handleRequestResult(MustCheckPermissionActivity permissionActivity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                //允许申请
                permissionActivity.checkStorageNeedPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(permissionActivity, STORAGE_PERMISSIONS)) {
                //用户点击拒绝，并勾选了不再提示
                permissionActivity.onStorageNeverAskAgain();
            } else {
                //用户点击拒绝
                permissionActivity.onStorageDenied();
            }
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending request does not keep a finished activity in memory; proceed
         * and cancel do nothing once the activity is collected.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(MustCheckPermissionActivity requestActivity) {
            this.activityRef = new WeakReference<>(requestActivity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity permissionActivity = this.activityRef.get();
            if (permissionActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(permissionActivity, STORAGE_PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity permissionActivity = this.activityRef.get();
            if (permissionActivity == null) {
                return;
            }
            permissionActivity.onStorageDenied();
        }
    }
}
