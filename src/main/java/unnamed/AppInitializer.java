/*
 * Process-wide singleton, created lazily through its holder class, that tracks whether the user is
 * logged in and whether statistics are enabled.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.business.statistics.DeviceIdReporter;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.DeviceUtils;

/**
 * App初始化管理器
 */
public class AppInitializer {

    private boolean loggedIn;
    /**
     * Starts false; enableStatistics is the only method shown that changes it, and nothing sets it
     * back.
     */
    private boolean statisticsEnabled = false;

    private AppInitializer() {
        // Read once, on the first getInstance: logged in when the stored login token is non-empty.
        this.loggedIn = !TextUtils.isEmpty(AccountManager.getInstance().getLoginInfo().getToken());
    }

    public static AppInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setLoggedIn() {
        this.loggedIn = true;
    }

    /**
     * Runs once the server login has succeeded.
     */
    public void initialize() {
        setLoggedIn();
        // Marks the user logged in, then enables statistics, which reports the device IMEI again
        // on every call.
        enableStatistics();
    }

    public void enableStatistics() {
        this.statisticsEnabled = true;
        DeviceIdReporter.reportImei(DeviceUtils.getImei(ContextHolder.getContext()));
    }

    public boolean isStatisticsEnabled() {
        return statisticsEnabled;
    }

    private static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }
}
