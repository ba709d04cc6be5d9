package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tt.union.IComponentService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdSdkFacade {

    private static IComponentService service;

    public static void registerCallbacks(final Application applicationContext) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        getService().registerCallbacks(applicationContext);
    }

    public static synchronized void init(Application applicationContext, String mobileId, String suuid, boolean isQiLu) {
        initWithContent(applicationContext, mobileId, suuid, null, isQiLu);
    }

    public static synchronized void initWithContent(Application applicationContext, String mobileId, String suuid, String contentId, boolean isQiLu) {
        getService().init(applicationContext, mobileId, suuid, contentId, isQiLu);
    }

    public static void setAutoStartHandler(IComponentService.IAutoStartHandler handler) {
        getService().setAutoStartHandler(handler);
    }

    public static void setShownCountHandler(IComponentService.IShownCountHandler handler) {
        getService().setShownCountHandler(handler);
    }

    public static void setTestHandler(IComponentService.ITestHandler handler) {
        getService().setTestHandler(handler);
    }

    public static void setTimeTaskHandler(IComponentService.ITimeTaskHandler handler) {
        getService().setTimeTaskHandler(handler);
    }

    public static void setContentId(String contentId) {
        getService().setContentId(contentId);
    }

    public static void setOAEnabled(boolean OAEnabled) {
        getService().setOAEnabled(OAEnabled);
    }

    public static boolean isOAEnabled() {
        return getService().isOAEnabled();
    }

    public static void setWallpaperServiceName(String className) {
        getService().setWallpaperServiceName(className);
    }

    public static void setWriteLogFile(boolean isWriteLog) {
        getService().setWriteLogFile(isWriteLog);
    }

    public static boolean canWriteLogFile() {
        return getService().canWriteLogFile();
    }

    public static void setLogcatEnabled(boolean enabled) {
        getService().setLogcatEnabled(enabled);
    }

    public static boolean isLogcatEnabled() {
        return getService().isLogcatEnabled();
    }

    public static void setRandomUrlEnable(boolean enable) {
        getService().setRandomUrlEnable(enable);
    }

    public static boolean isSysCloseOldStyle() {
        return getService().isSysCloseOldStyle();
    }

    public static void setSysCloseOldStyle(boolean sysCloseOldStyle) {
        getService().setSysCloseOldStyle(sysCloseOldStyle);
    }

    /**
     * @return 场景SDK是否允许显示广告
     */
    public static boolean isSysShowFlowAD() {
        return getService().isSysShowFlowAD();
    }

    /**
     * 设置场景SDK是否允许显示广告
     */
    public static void setSysShowFlowAD(boolean sysShowFlowAD) {
        getService().setSysShowFlowAD(sysShowFlowAD);
    }

    public static boolean isSysShowSplashAd() {
        return getService().isSysShowSplashAd();
    }

    /**
     * @return sdk的版本
     */
    public static String getVersion() {
        return getService().getVersion();
    }

    /**
     * 设置是否允许展示开屏广告
     *
     * @param sysShowSplashAd 是否展示开屏广告
     */
    public static void setSysShowSplashAd(boolean sysShowSplashAd) {
        getService().setSysShowSplashAd(sysShowSplashAd);
    }

    /**
     * 通过反射以字符串参数调用服务上的方法
     */
    public static void invokeWithString(String param) {
        String tag = StringDecoder.decode("");
        try {
            LogUtils.logd(tag, StringDecoder.decode("") + param);
            IComponentService service = getService();
            Class<?> serviceClass = Class.forName(StringDecoder.decode(""));
            Method method = serviceClass.getMethod(StringDecoder.decode(""), String.class);
            method.invoke(service, param);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务所用的application
     *
     * @return Application对象
     */
    public static Application getApplication() {
        return getService().getApplication();
    }

    public static void updateTestMode(final boolean isOpenTestMode) {
        getService().updateTestMode(isOpenTestMode);
    }

    public static void setNewSceneOSEnable(final boolean newSceneOSEnable) {
        getService().setNewSceneOSEnable(newSceneOSEnable);
    }

    /**
     * 获取是否是测试状态
     *
     * @return 是否是测试状态
     */
    public static boolean isTestMode() {
        return getService().isTestMode();
    }

    public static void setIsDoubleIntervalWhenWallpaperServiceAlive(final boolean enabled) {
        getService().setIsDoubleIntervalWhenWallpaperServiceAlive(enabled);
    }

    public static boolean isInitialized() {
        return getService().isInitialized();
    }

    public static synchronized void requestConfigBySceneSdk() {
        getService().requestConfigBySceneSdk();
    }

    public static void setIsDoubleDelayInitTime(final boolean doubleDelayInitTime) {
        getService().setIsDoubleDelayInitTime(doubleDelayInitTime);
    }

    public static void testPageResultReport() {
        getService().testPageResultReport();
    }

    public static void setIsHalfTimes(final boolean isHalfTimes) {
        getService().setIsHalfTimes(isHalfTimes);
    }

    public static void useCustomLockScreenStyle() {
        getService().useCustomLockScreenStyle();
    }

    public static boolean isNewSceneOSEnable() {
        return getService().isNewSceneOSEnable();
    }

    public static String getContentId() {
        return getService().getContentId();
    }

    public static String getWallpaperServiceName() {
        return getService().getWallpaperServiceName();
    }

    public static boolean isDoubleIntervalWhenWallpaperServiceAlive() {
        return getService().isDoubleIntervalWhenWallpaperServiceAlive();
    }

    public static boolean isDoubleDelayInitTime() {
        return getService().isDoubleDelayInitTime();
    }

    public static boolean isIsHalfTimes() {
        return getService().isIsHalfTimes();
    }

    /**
     * 获取服务
     *
     * @return IComponentService
     */
    private static IComponentService getService() {
        if (service != null) {
            return service;
        }
        try {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            Class<?> sdAgentClass = Class.forName(StringDecoder.decode(""));
            Method registerMethod = sdAgentClass.getMethod(StringDecoder.decode(""), Context.class);
            registerMethod.invoke(sdAgentClass, Utils.getApp());
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            Class<?> componentServiceClass = Class.forName(StringDecoder.decode(""));
            Method method = componentServiceClass.getMethod(StringDecoder.decode(""));
            service = (IComponentService) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            String logMsg = StringDecoder.decode("") + e.getMessage();
            LogUtils.logd(StringDecoder.decode(""), logMsg);
            //容错
            service = new ComponentServiceStub();
        }
        return service;
    }
}
