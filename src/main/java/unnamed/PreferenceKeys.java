/*
 * String keys for locally stored values, kept as public constants; the class names keys only and
 * neither reads nor writes storage. The values mix upper- and lower-case styles, so each must be
 * used exactly as written, and changing a value leaves data stored under the old key unreachable.
 */
package unnamed;

/**
 * 本地存储KEY
 */
public class PreferenceKeys {

    /**
     * 淘宝授权
     */
    public static final String taobaoAuthorize = "taobao_authorize";

    /**
     * 渠道号
     */
    public static final String activityChannel = "activity_channel";
    /**
     * Cocos游戏地址
     */
    public static final String gameCocosUrl = "GAME_COCOS_URL";
    /**
     * Value written as it stands, in upper snake case like its neighbours.
     */
    public static final String pageUrlArraignment = "PAGE_URL_ARRAIGNMENT";
    /**
     * Several keys share names with AppInfoResponse fields: mainScreenSwitch,
     * callbackPopIntervalSec, openKeepAlive and openOuterAd.
     */
    public static final String mainScreenSwitch = "MAIN_SCREEN_SWITCH";
    /**
     * 审核开关
     */
    public static final String permanentArraignmentSwitch = "PERMANENT_ARRAIGNMENT_SWITCH";
    /**
     * 回调弹窗时间间隔
     */
    public static final String callbackPopIntervalSec = "CALLBACK_POP_INTERVAL_SEC";
    /**
     * 是否有回调弹窗
     */
    public static final String hasCallbackPop = "HAS_CALLBACK_POP";
    /**
     * 是否自然渠道
     */
    public static final String isNaturalChannel = "IS_NATURAL_CHANNEL";

    /**
     * 是否打开保活能力
     */
    public static final String openKeepAlive = "open_keep_alive";
    /**
     * 是否打开外部广告
     */
    public static final String openOuterAd = "open_outer_ad";
    /**
     * 是否同意用户推广协议
     */
    public static final String isAgreePromoteUsers = "IS_AGREE_PROMOTE_USERS";
    /**
     * Upper snake case like the keys above it, unlike the lower-case keys that follow.
     */
    public static final String editDeviceNumber = "EDIT_DEVICE_NUMBER";
    /**
     * Ends in a dash, so it acts as a prefix for keys built by appending a further part rather
     * than as a key on its own.
     */
    public static final String webKeyValuePrefix = "WEB_KEY_VALUE-";

    /**
     * 是否已经上传过剪切板内容
     */
    public static final String hasUploadClipboardText = "has_upload_clipboard_text";

    /**
     * 是否弹出过隐私协议弹窗
     */
    public static final String hasShowPrivacyAgreementDialog = "HAS_SHOW_PRIVACY_AGREEMENT_DIALOG";

    /**
     * 记录权限被拒绝的时间
     */
    public static final String permissionDeniedTime = "PERMISSION_DENIED_TIME";
    /**
     * 安装ID
     */
    public static final String installId = "install_id";

    /**
     * 闪屏关闭记录
     */
    public static final String closeSplashScreenList = "close_splash_screen_list";

    /**
     * These three pair by name with FirstLaunchInfo's firstDay, firstTime and lastLetter fields.
     */
    public static final String openAppFirstDay = "open_app_first_day";
    public static final String openAppFirstTime = "open_app_first_time";
    public static final String openAppLastLetter = "open_app_last_letter";

    /**
     * A separate group for an initial date, a count of days and a daily count, apart from the
     * first-launch keys above.
     */
    public static final String openAppInitDate = "open_app_init_date";
    public static final String openAppDays = "open_app_days";
    public static final String openAppDailyTimes = "open_app_daily_times";

    public static final String isMarketAudit = "is_market_audit";
    /**
     * Two account-related names, one private and one shared.
     */
    public static final String accountPrivateFile = "account_private_file";
    public static final String accountSharedFile = "account_shared_file";
    /**
     * Lower snake case value, matching the key name.
     */
    public static final String defaultWebView = "default_web_view";

    /**
     * Key name and value differ only in case style.
     */
    public static final String loginInfoKey = "login_info_key";

    //个推相关
    public static final String pushKeyClientIdGetui = "push_key_clientid_getui";
    /**
     * Each push provider here has two keys, one for its client id, register id, token or request
     * value and one for its type; the pairs must stay distinct across providers.
     */
    public static final String pushKeyTypeGetui = "push_key_type_getui";
    //小米相关
    public static final String pushKeyRegisterIdXiaomi = "push_key_registerid_xiaomi";
    /**
     * Second key of the pair described above, for its own provider.
     */
    public static final String pushKeyTypeXiaomi = "push_key_type_xiaomi";
    //华为相关
    public static final String pushKeyTokenHuawei = "push_key_token_huawei";
    /**
     * Second key of the pair described above, for its own provider.
     */
    public static final String pushKeyTypeHuawei = "push_key_type_huawei";
    //vivo相关
    public static final String pushKeyReqVivo = "push_key_req_vivo";
    /**
     * Second key of the pair described above, for its own provider.
     */
    public static final String pushKeyTypeVivo = "push_key_type_vivo";
    //oppo相关
    public static final String pushKeyReqOppo = "push_key_req_oppo";
    /**
     * Second key of the pair described above, for its own provider.
     */
    public static final String pushKeyTypeOppo = "push_key_type_oppo";

    /**
     * 新消息
     */
    public static final String hasNewMessage = "has_new_message";

    /**
     * Keys sharing the temp_ prefix, each suffix naming its own flag or value; nothing here says
     * how long their values are kept.
     */
    public static final String tempChannel = "temp_channel";
    public static final String tempStrategy = "temp_strategy";
    public static final String tempSkipAd = "temp_skip_ad";
    public static final String tempCamouflageTaobao = "temp_camouflage_taobao";
    public static final String tempCamouflagePdd = "temp_camouflage_pdd";
    public static final String tempCamouflageWeixin = "temp_camouflage_weixin";
    public static final String tempCamouflageAlipay = "temp_camouflage_alipay";
    public static final String tempCamouflageClose = "temp_camouflage_close";
    public static final String tempCamouflageInstall = "temp_camouflage_install";
    public static final String tempCamouflageUninstall = "temp_camouflage_uninstall";
    /**
     * Lower snake case value, like the temp keys above.
     */
    public static final String cityName = "city_name";
}
