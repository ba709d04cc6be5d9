// Stand-in for Umeng's crash SDK (not served): the callback that adds a line to each crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
