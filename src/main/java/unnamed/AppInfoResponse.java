package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * APP信息返回结果
 */
public class AppInfoResponse {
    // 游戏页面地址
    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;
    // pageUrlArraignment 字段
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlArraignmentHead;
    // isDelayLoad  字段
    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;
    // 主屏开关
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
    // 是否关闭广告
    @JSONField(name = "isCloseAd")
    public boolean closeAd;

    /**
     * 回调弹窗间隔
     * 单位：秒
     */
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    /**
     * 保活开关
     */
    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;

    /**
     * 外部广告开关
     */
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;

}
