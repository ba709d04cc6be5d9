package unnamed;

import android.app.Application;

import com.tt.union.IComponentService;

/**
 * IComponentService 的空实现，在无法加载真实服务时使用。
 */
public class ComponentServiceStub implements IComponentService {

    @Override
    public void init(Application application, String mobileId, String suuid, String contentId, boolean isQiLu) {

    }

    @Override
    public void init(Application application, String mobileId, String suuid, boolean isQiLu) {

    }

    @Override
    public void registerCallbacks(Application application) {

    }

    @Override
    public boolean isDoubleIntervalWhenWallpaperServiceAlive() {
        return false;
    }

    @Override
    public void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean enabled) {

    }

    @Override
    public void updateTestMode(boolean isOpenTestMode) {

    }

    @Override
    public void setAutoStartHandler(IAutoStartHandler handler) {

    }

    @Override
    public void setShownCountHandler(IShownCountHandler handler) {

    }

    @Override
    public void setTestHandler(ITestHandler handler) {

    }

    @Override
    public void setTimeTaskHandler(ITimeTaskHandler handler) {

    }

    @Override
    public void setContentId(String contentId) {

    }
    

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public boolean isOAEnabled() {
        return false;
    }

    @Override
    public void setOAEnabled( boolean OAEnabled) {

    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void setWallpaperServiceName(String className) {

    }

    @Override
    public String getWallpaperServiceName() {
        return null;
    }

    @Override
    public void setWriteLogFile(boolean isWriteLog) {

    }

    @Override
    public void setLogcatEnabled(boolean enabled) {

    }

    @Override
    public boolean isLogcatEnabled() {
        return false;
    }

    @Override
    public void setRandomUrlEnable(boolean enable) {

    }

    @Override
    public boolean isSysCloseOldStyle() {
        return false;
    }

    @Override
    public void setSysCloseOldStyle(boolean enable) {

    }

    @Override
    public boolean isNewSceneOSEnable() {
        return false;
    }
    
    @Override
    public void setNewSceneOSEnable(boolean enable) {

    }
    
    @Override
    public boolean isSysShowFlowAD() {
        return false;
    }
    @Override
    public boolean isSysShowSplashAd() {
        return false;
    }

    @Override
    public void setSysShowSplashAd(boolean sysShowSplashAd) {

    }

    @Override
    public void useCustomLockScreenStyle() {

    }

    @Override
    public void setSysShowFlowAD(boolean sysShowFlowAD) {

    }

    @Override
    public boolean canWriteLogFile() {
        return false;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public Application getApplication() {
        return null;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public void testPageResultReport() {

    }

    @Override
    public void requestConfigBySceneSdk() {

    }

    @Override
    public void setIsHalfTimes(boolean isHalfTimes) {

    }

    @Override
    public boolean isIsHalfTimes() {
        return false;
    }

    @Override
    public boolean isDoubleDelayInitTime() {
        return false;
    }

    @Override
    public void setIsDoubleDelayInitTime(final boolean doubleDelayInitTime) {

    }
    
}
