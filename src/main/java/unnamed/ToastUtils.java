package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.widget.Toast;

/**
 * Toast管理器
 *
 */
public class ToastUtils {
    private static Toast toast;

    /**
     * 显示 Toast
     */
    public static void showToast(final Context context, final String text) {
        ThreadUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    synchronized (ToastUtils.class) {
                        if (toast == null) {
                            toast = ToastUtils.makeToast(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                        }
                    }
                }
                toast.setText(text);
                toast.show();
            }
        }, false);
    }

    /**
     * 显示 Toast,通过传入参数来确定显示Toast的时长
     *
     * @param isLongLength true：显示为Toast.LENGTH_LONG,false,Toast.LENGTH_SHORT
     */
    public static void showToastWithDuration(final Context context, final String text, final boolean isLongLength) {
        ThreadUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    synchronized (ToastUtils.class) {
                        if (toast == null) {
                            toast = ToastUtils.makeToast(context.getApplicationContext(), "", isLongLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                        }
                    }
                }
                toast.setDuration(isLongLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setText(text);
                toast.show();
            }
        }, false);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast result = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookToast(result);
        }
        return result;
    }

    public static Toast makeToastFromResource(Context context, int textId, int duration) {
        Resources resources = context.getResources();
        return makeToast(context, resources.getText(textId), duration);
    }
}
