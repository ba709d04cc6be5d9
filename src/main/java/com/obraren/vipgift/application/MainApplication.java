package com.obraren.vipgift.application;

import net.talrolor.BaseApp;

/**
 * The app's Application.
 */
public class MainApplication extends BaseApp {

    @Override
    public void onInit() {
        // Calling super first keeps BaseApp's setup ahead of the app's initializer steps.
        super.onInit();
        new AppInitializer(this).onCreate();
    }
}
