package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.vipgift.StringDecoder;

import net.keep.NotificationConfig;

public class NotificationHelper {


    private static final String TAG =StringDecoder.decode("");

    public static void initContext(Context context) {
        // 空实现
    }

    public static void initApplication(Application application, NotificationConfig config) {
        // 空实现
    }
}
