// Stand-in for Umeng's share SDK (not served): the platforms this project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum lists many more platforms than these.
     */
    WEIXIN, QQ, SINA
}
