package com.obraren.sceneadsdk.base.utils.device;

public class Machine {

    public static int getNumberOfCPUCores() {
        // The count can change while the app runs, so read it each time rather than caching it.
        return Runtime.getRuntime().availableProcessors();
    }
}
