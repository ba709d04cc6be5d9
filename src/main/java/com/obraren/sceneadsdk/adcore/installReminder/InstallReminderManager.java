package com.obraren.sceneadsdk.adcore.installReminder;

import com.obraren.business.utils.ContextHolder;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;

import java.io.File;

/**
 * Reminds the user to install a downloaded app: an app that is not installed yet, and whose file is there, is
 * handed to the system's installer.
 */
public class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public void scan(InstallAppData appData) {
        File file = new File(appData.getFilePath());
        if (file.isFile() && !DeviceUtils.isInstalled(ContextHolder.getContext(), appData.getPackageName())) {
            DeviceUtils.installApk(ContextHolder.getContext(), file);
        }
    }
}
