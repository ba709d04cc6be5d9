package com.obraren.vipgift.application;

import android.app.Application;

/**
 * What the Application runs at start; subclasses add their steps in {@link #onCreate()}.
 */
public abstract class BaseAppInitializer {

    protected final Application application;

    public BaseAppInitializer(Application application) {
        this.application = application;
    }

    /**
     * Empty by default, so subclasses need not call super.
     */
    public void onCreate() {
    }
}
