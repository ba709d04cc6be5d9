package unnamed;

import android.content.Context;

public class UroiStatsSdk {
    private volatile static boolean isInit = false;



    /**
     * 版本号
     * @return
     */
    public synchronized static String getVersion() {
        return "2.0.0_5.3.0";
    }

    /**
     * 初始化
     * @param context
     * @param extData
     */
    public synchronized static void init(Context context, String extData) {
        if (!isInit) {
            try {
                StatsManager.init(context, extData);
                isInit = true;
            } catch (Throwable e) {
                StatsLogger.INSTANCE.log("UROIStatsSdk", "init", "exception", e);
            }
        }
        StatsLogger.INSTANCE.log("UROIStatsSdk", "init", "success versionName【", "2.0.0_5.3.0", "】");
    }

    /**
     * 广告事件
     * @param adEvent
     */
    public synchronized static void onAdEvent(AdEvent adEvent) {
        if (isInit) {
            try {
                StatsManager.onAdEvent(adEvent);
            } catch (Throwable e) {
                StatsLogger.log("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            StatsLogger.log("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }

    /**
     * 设置调试开关
     * @param open
     */
    public synchronized static void setDebugMode(boolean open) {
        DebugConfig.setDebugMode(open);
    }

}
