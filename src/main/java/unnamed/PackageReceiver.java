package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 包接收者：接收包的安装、卸载状态
 *
 */
public class PackageReceiver {

    public interface Listener {
        default void onPackageAdded(String packageName) {
        }

        default void onPackageRemoved(String packageName) {
        }
    }

    /**
     * 监听包的状态变化
     *
     * @param context 上下文
     */
    public static BroadcastReceiver registerPackageReceiver(final Context context, final Listener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String packageName = intent.getDataString();
                if (packageName != null && !packageName.isEmpty()) {
                    String[] splits = packageName.split(com.obraren.vipgift.StringDecoder.decode(""));
                    if (splits != null && splits.length == 2) {
                        packageName = splits[1];
                    }
                }
                if (com.obraren.vipgift.StringDecoder.decode("").equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onPackageAdded(packageName);
                    }
                } else if (com.obraren.vipgift.StringDecoder.decode("").equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onPackageRemoved(packageName);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(com.obraren.vipgift.StringDecoder.decode(""));
        intentFilter.addAction(com.obraren.vipgift.StringDecoder.decode(""));
        intentFilter.addDataScheme(com.obraren.vipgift.StringDecoder.decode(""));
        if (context != null) {
            context.registerReceiver(receiver, intentFilter);
        }
        return receiver;
    }
}
