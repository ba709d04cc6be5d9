// Stand-in for Umeng's analytics SDK (not served): page views are not recorded here.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
