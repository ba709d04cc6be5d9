package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限相关的工具类
 */
public class SystemPermissionUtils {

    private static final String checkOpMethodName = StringDecoder.decode("");
    private static final String opModeFieldName = StringDecoder.decode("");

    //检查通知的权限状态
    public static boolean isNotificationEnabled(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, int.class, int.class, String.class);

                Field opPostNotificationValue = appOpsClass.getDeclaredField(opModeFieldName);

                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    // 设置页面打开
    public static void openNotificationSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(isTargetModel()){
            localIntent.setAction(StringDecoder.decode(""));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(StringDecoder.decode(""));
            localIntent.putExtra(StringDecoder.decode(""), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else{
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                localIntent.setAction(StringDecoder.decode(""));
                localIntent.putExtra(StringDecoder.decode(""), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            }else{
                localIntent.setAction(StringDecoder.decode(""));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }

        context.startActivity(localIntent);
    }

    public static boolean isTargetModel(){
        return StringDecoder.decode("").equals(Build.MODEL);
    }

}
