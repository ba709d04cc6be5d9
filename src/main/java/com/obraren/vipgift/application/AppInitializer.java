/*
 * Runs the app's start-up sequence from onCreate: crash reporting, routing, base utilities,
 * Sensors analytics, push, the download manager, share and preference setup handed to ThreadUtils,
 * the ad SDK, data collection with Umeng, optional JPush and the WebView cache. The ad SDK is set
 * up in two stages. initSceneAd pre-initializes it, and later startDataCollection reaches
 * initUmeng, whose first step initSceneAdSdk fully initializes it. Both stages take the one
 * SceneAdParams object that buildAdParams caches in a static field. The static
 * dataCollectionStarted flag limits startDataCollection, and with it Umeng and the full ad SDK
 * init, to one run per process.
 */
package com.obraren.vipgift.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;
import com.mints.flowbox.utils.keepalive.IntentUtils;
import com.readystatesoftware.chuck.internal.ui.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.obraren.base.utils.AppBaseUtils;
import com.obraren.base.utils.AppLaunchUtils;
import com.obraren.business.crashreport.CrashReporter;
import com.obraren.business.download.update.DownloadNotificationFactory;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.scenead.ADSdkPageLaunchChecker;
import com.obraren.business.statistics.AppListTracker;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.DeviceInfoHelper;
import com.obraren.business.utils.LaunchManager;
import com.obraren.business.utils.SensorsTracker;
import com.obraren.business.utils.SharedPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.AppConstants;
import com.obraren.vipgift.R;

import java.io.File;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheType;

import unnamed.ApiParams;
import unnamed.AppConfig;
import unnamed.ChannelReader;
import unnamed.DownloadManager2;
import unnamed.LoginManager;
import unnamed.ThreadUtils;
import unnamed.ServiceLocator;
import unnamed.WebCacheConfig;
import unnamed.WebCacheManager;

public class AppInitializer extends BaseAppInitializer {

    /**
     * Set by the first startDataCollection call and never cleared, so every later call in the same
     * process returns at once.
     */
    private static boolean dataCollectionStarted = false;

    private final boolean debugEnabled = false;
    /**
     * Built on the first buildAdParams call and reused after that, so the ad SDK's pre-init and
     * full init receive the same parameter object.
     */
    private static SceneAdParams sceneAdParams ;

    public AppInitializer(Application application) {
        super(application);
    }

    @Override
    public void onCreate(){

        // 崩溃记录
        new CrashReporter().init();

        // The crash reporter is set up before the base initializer runs, so it is in place ahead
        // of every later step.
        super.onCreate();
        initRouter();

        // 为代码库设置全局的 Application
        AppBaseUtils.initBase(application);

        SensorsTracker.initSensorsAnalytics(application);

        //初始化推送
        ServiceLocator.getInstance().getPush().init(application);

        DownloadManager2.getInstance(application)
                .start(DownloadNotificationFactory.getDownloadChannel(), true, true);

        // Share SDK and preference setup are handed to ThreadUtils.post rather than run inline;
        // initShareLater splits that work further.
        ThreadUtils.post(this::initShareLater);

        //预初始化广告SDK
        initSceneAd();

        // Data collection and Umeng start here on every launch, the first one included, so a later
        // startDataCollection call returns at once instead of initializing Umeng twice.
        startDataCollection();
        // Push was already initialized unconditionally above; this step adds JPush only when the
        // manifest carries a JPUSH_APPKEY.
        initPushIfConfigured();

        initWebViewCache();
    }

    private void initShareLater() {
        // The share SDK setup is posted on again through postOnMain, while the preference setup
        // below runs directly in this task.
        ThreadUtils.postOnMain(this::initShareSdk, false);

        //初始化SharedPreUtils
        SharedPrefs.initAllPreferences();
    }

    /**
     * 初始化Webview缓存
     */
    private void initWebViewCache() {
        WebCacheConfig.Builder builder = new WebCacheConfig.Builder(application);
        // Two separate directories under the app cache dir hold the static and dynamic caches; the
        // size cap is 100 * 1024 * 1024 = 104,857,600 bytes, written as a long.
        builder.setCacheDir(new File(application.getCacheDir(), "CacheWebViewCache"))
                .setDynamicCacheDir(new File(application.getCacheDir(), "dynamic_webview_cache"))
                .setMaxCacheSize(100 * 1024 * 1024L)
                .setMaxCount(20L)
                .setMaxDynamicCount(20L)
                .setCacheType(CacheType.FORCE);

        ren.yale.android.cachewebviewlib.config.a rule = new ren.yale.android.cachewebviewlib.config.a();
        rule.e("mp3");
        rule.e("json");
        builder.addRule(rule);
        // Cache debug output follows the same ApiParams.isDebug flag that the ad SDK params use.
        builder.setDebug(ApiParams.isDebug());

        // The builder is handed to init only after every setting and rule has been applied.
        WebCacheManager.getInstance().init(builder);
    }

    /**
     * @name 初始化UMengSDK
     */
    private void initShareSdk() {
        UMShareAPI.get(application.getApplicationContext());
        //微信完整流程设置成true
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application.getApplicationContext()).setShareConfig(config);

        //微信
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET);
        // The file-provider authority is a fixed string, not derived from the package name.
        PlatformConfig.setWXFileProvider("com.idiom.love.fileprovider");
        PlatformConfig.setQQZone(AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(AppConfig.WEIBO_APP_KEY, AppConfig.WEIBO_APP_SECRET, AppConfig.WEIBO_REDIRECT_URL);
    }

    private void initRouter() {
        ARouter.init(application);
    }

    /**
     * @name 初始化友盟统计
     */
    private static void initUmeng() {
        // The ad SDK's full init runs before Umeng is configured, so it happens only inside the
        // guarded startDataCollection path.
        initSceneAdSdk();
        // 初始化友盟SDK
        String appKey = MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
        String channel = ChannelReader.getChannelCode(ContextHolder.getContext());
        // Umeng is keyed by the UMENG_APPKEY manifest meta-data and the channel from
        // ChannelReader, with null as the last argument.
        UMConfigure.init(ContextHolder.getContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        String appVersionCode = Integer.toString(AppLaunchUtils.getVersionCode(
                ContextHolder.getContext(), ContextHolder.getContext().getPackageName()));
        String appVersionName = AppLaunchUtils.getVersionName(ContextHolder.getContext(), ContextHolder.getContext().getPackageName());

        // Debug builds take the version from LaunchManager, others from
        // AppConfig.DEFAULT_PVERSION; for a value of 12 the crash callback below returns
        // "pversion:12".
        final String appVersion = Integer.toString(ApiParams.isDebug() ? LaunchManager.getInstance().getVersionCode() : AppConfig.DEFAULT_PVERSION);
        UMCrash.setAppVersion(appVersionName, appVersion, appVersionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return "pversion:" + appVersion;
            }
        });

        //统计应用安装列表信息
        ThreadUtils.post(AppListTracker::trackAppList);

        //是否有登录信息
        boolean logged = !TextUtils.isEmpty(ServiceLocator.getInstance().getAccount().getUserId());
        // A non-empty user id counts as logged in, so the tracker's onLoggedIn runs before
        // onStart; with no id only onStart runs.
        if (logged) {
            ServiceLocator.getInstance().getTracker().onLoggedIn();
        }
        ServiceLocator.getInstance().getTracker().onStart();
    }

    /**
     * Entry point for starting collection, run by onCreate on every launch; the static flag makes
     * repeat calls do nothing for the life of the process.
     */
    public static void startDataCollection() {
        if (dataCollectionStarted) {
            return;
        }
        // The flag is set before any init work, so a call that reenters while the steps below run
        // also returns early.
        dataCollectionStarted = true;
        LaunchManager.getInstance().startSession();
        initUmeng();

        //开启收集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // The Sensors identity is the prefix, a hyphen, then the device number; a prefix P and
        // device number 123 give P-123.
        SensorsDataAPI.sharedInstance().identify(AppConfig.SENSORS_ID_PREFIX + "-" + NetRequestUtils.getDeviceNumber(ContextHolder.getContext()));
    }


    /**
     * Runs from onCreate on every launch, unlike the full init in initSceneAdSdk, which runs once
     * per process.
     */
    private void initSceneAd() {

        // 全局禁止缓存android_id
        SceneAdSdk.disableAndroidId(application, true);

        SceneAdSdk.preInit(application, buildAdParams());

        // Only debug builds pass the device number to the SDK as its device id.
        if(ApiParams.isDebug()){
            SceneAdSdk.deviceId(NetRequestUtils.getDeviceNumber(application));
        }
    }

    /**
     * @name 初始化商务化sdk
     */
    private static void initSceneAdSdk() {
        // 优先使用已获取的渠道
        String channel = ServiceLocator.getInstance().getAccount().getChannel();
        // ChannelReader is used only when the account holds no channel, so a stored channel takes
        // priority.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReader.getChannelCode(ContextHolder.getContext());
        }

        // A failure building or sending this event is printed and ignored, so the ad SDK init
        // below still runs.
        try {
            JSONObject activationData = new JSONObject();
            activationData.put("update_activity_channel_value", channel);
            SensorsDataAPI.sharedInstance().track("set_activity_channel_to_scenesdk", activationData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called with false here, whereas initSceneAd called it with true before pre-init.
        SceneAdSdk.disableAndroidId(ContextHolder.getContext(), false);
        SceneAdSdk.init(ContextHolder.getContext(), buildAdParams());

        LaunchManager.getInstance().registerPageLaunchChecker(new ADSdkPageLaunchChecker());
        // The lock-screen callback forwards to launchIntent.
        SceneAdSdk.lockScreen().setLock((context, intent, type) -> {
            launchIntent(context, intent, type);
        });
    }

    private static void launchIntent(Context context, Intent intent, String type) {
        // A null intent is ignored; only a non-null one is started.
        if (intent != null) {
            IntentUtils.startActivityNew(intent);
        }
    }

    private static SceneAdParams buildAdParams() {
        // 只构建一次
        if (null == sceneAdParams) {
            // env maps the server setting to a number: test gives 0, pre gives 2, anything else
            // gives 1; isTestEnv is checked first, so it wins if both are true.
            sceneAdParams = SceneAdParams.builder().debug(ApiParams.isDebug())
                    .env(NetRequestUtils.isTestEnv() ? 0 : NetRequestUtils.isPreEnv() ? 2 : 1)
                    .sceneAdAppId(AppConfig.SCENE_AD_APP_ID)
                    .adAppId(AppConfig.AD_APP_ID)
                    .adMediaId(AppConfig.AD_MEDIA_ID)
                    .d(AppConfig.AD_MEDIA_ID)
                    .adAppKey(AppConfig.AD_APP_KEY)
                    .publicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                    .productId("YOUR_PRODUCT_ID")
                    .channel(ChannelReader.getChannelCode(ContextHolder.getContext()))
                    .sdkVersionName("1.0.1")
                    .sdkVersionCode(101)
                    .productVersionCode(AppConstants.PRODUCT_VERSION_CODE)
                    .appName(ContextHolder.getContext().getResources().getString(R.string.app_name))
                    .p("")
                    .loginCallback(() -> {
                        // Each login callback from the ad SDK is reported through logAdSdkStart.
                        logAdSdkStart();
                    })
                    .adAppSecret(AppConfig.AD_APP_SECRET)
                    .adAppToken(AppConfig.AD_APP_TOKEN)
                    .wxAppId(AppConfig.WX_APP_ID)
                    .deviceInfoProvider(() -> buildDeviceInfo())
                    .adWorker(null)
                    .X(ContextHolder.getContext().getResources().getString(R.string.app_name))
                    .h(false)
                    .adAccountId(AppConfig.AD_ACCOUNT_ID)
                    .videoAdAppId(AppConfig.VIDEO_AD_APP_ID)
                    .videoAdAppKey(AppConfig.VIDEO_AD_APP_KEY)
                    .splashAdAppId(AppConfig.SPLASH_AD_APP_ID)
                    .bannerAdAppId(AppConfig.BANNER_AD_APP_ID)
                    .feedAdAppId(AppConfig.FEED_AD_APP_ID)
                    .feedAdAppKey(AppConfig.FEED_AD_APP_KEY)
                    .rewardAdAppId(AppConfig.REWARD_AD_APP_ID)
                    .rewardAdAppKey(AppConfig.REWARD_AD_APP_KEY)
                    .interstitialAdAppId(AppConfig.INTERSTITIAL_AD_APP_ID)
                    .interstitialAdAppKey(AppConfig.INTERSTITIAL_AD_APP_KEY)
                    .nativeAdAppId(AppConfig.NATIVE_AD_APP_ID)
                    .nativeAdAppKey(AppConfig.NATIVE_AD_APP_KEY)
                    .gameAdAppId(AppConfig.GAME_AD_APP_ID)
                    .gameAdAppKey(AppConfig.GAME_AD_APP_KEY)
                    .mainActivityClass(MainActivity.class)
                    .launchPageChecker(ADSdkPageLaunchChecker.class)
                    .currencyName("金币")
                    .k(ApiParams.isDebug())
                    .b(true)
                    .j(false)
                    .statisticsClass(AdStatistics.class)
                    .deviceInfo(DeviceInfoHelper.getDeviceInfo())
                    .build();
        }
        return sceneAdParams;
    }

    /**
     * 上报商业化sdk登录
     */
    private static void logAdSdkStart() {
        LoginManager.getInstance().loginWithCallback("商业化sdk", ContextHolder.getContext(), null);
    }
    private static JSONObject buildDeviceInfo() {
        // Builds the common request params with false as the second argument and, as the third,
        // true while the device is not yet activated.
        return NetRequestUtils.buildCommonParams(ContextHolder.getContext(), false,
                !com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager.getInstance().isActivated());
    }
    private void initPushIfConfigured() {
        ApplicationInfo info;
        try {
            PackageManager packageManager = application.getPackageManager();
            // GET_META_DATA is needed for the metaData bundle read below to be filled in.
            info = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        // If the package lookup threw, JPush setup is skipped.
        if (info == null) {
            return;
        }
        String jpushAppkey = info.metaData.getString("JPUSH_APPKEY");
        // An absent or empty JPUSH_APPKEY leaves JPush uninitialized.
        if (!TextUtils.isEmpty(jpushAppkey)) {
            ServiceLocator.getInstance().getPush().initJPush(ContextHolder.getContext());
        }
    }
}
