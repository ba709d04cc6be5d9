/*
 * Shows a storage permission statement screen and requests the permission, finishing as soon as an
 * outcome is known. checkPermission launches it, and onCreate exits at once if a denial was stored
 * within the last day. Otherwise it renders the statement and hands off to
 * StoragePermissionHelper, which calls back into the package-private storage methods, each of
 * which finishes the activity. A plain denial also stores a timestamp that hasDenied and
 * needRequestPermission read to suppress prompts for 24 hours.
 */
package com.obraren.business.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.business.R;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.SharedPrefs;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * @Desc 检测各种权限申请
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    /**
     * 检测
     */
    public static void checkPermission() {
        Context context = ContextHolder.getContext();
        Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        // The context comes from ContextHolder rather than an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 手动检测权限，App应该在申请的地方前，检测权限，已经有了就不需要申请了
     */
    public static boolean needRequestPermission(Context context) {
        // True only when permission is missing and no denial was stored within the past 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasPermission(Context context) {
        return PermissionUtils.hasSelfPermissions(context, new String[]{});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasDenied()) {
            finish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView storage = findViewById(R.id.permission_storage);
        SpannableString ss1 = new SpannableString("存储权限：用于读写数据，进行成语题库等数据更新");
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storage.setText(ss1);
        TextView phone = findViewById(R.id.permission_phonestate);
        SpannableString ss2 = new SpannableString("");
        // Math.min clamps the bold span's end to the text length, so setSpan never gets an end
        // past the string.
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(8, ss2.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phone.setText(ss2);
        StoragePermissionHelper.requestStoragePermission(this);
    }

    private void autoCheckNext() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    void checkStorageNeedPermission() {
        autoCheckNext();
    }


    void onStorageDenied() {
        autoCheckNext();
        // Runs after finish, which works because saveDenied uses the ContextHolder context and not
        // this activity.
        saveDenied();
    }

    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageNeverAskAgain() {
        autoCheckNext();
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, whether the permission was granted or not.
        setResult(RESULT_OK, null);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        SharedPrefs sp = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext());
        sp.putLong("PERMISSION_DENIED_TIME", System.currentTimeMillis());
        sp.apply();
    }

    private static boolean hasDenied() {
        long time = SharedPrefs.getAccountSharedPreferences(ContextHolder.getContext()).getLong("PERMISSION_DENIED_TIME", 0);
        // 24 * 3600 * 1000 is 86,400,000 ms (one day), which fits in an int. A denial stored 10
        // hours ago gives 36,000,000, which is below the limit, so the result is true. With no
        // stored value, the default 0 makes the difference the whole epoch time, so the result is
        // false.
        return System.currentTimeMillis() - time < 24 * 3600 * 1000;
    }
}
