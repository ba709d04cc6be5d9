// Stand-in for Umeng's crash SDK (not served): nothing is collected or uploaded here.
package com.umeng.umcrash;

public class UMCrash {

    public static void setAppVersion(String versionName, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
    }
}
