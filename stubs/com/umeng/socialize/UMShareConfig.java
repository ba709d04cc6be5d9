// Stand-in for Umeng's share SDK (not served): its share settings, which nothing here reads.
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * The flag is ignored here, unlike Umeng's config, which keeps it.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
