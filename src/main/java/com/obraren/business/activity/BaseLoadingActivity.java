package com.obraren.business.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarHelper;

/**
 * A screen opened by route: its fields are injected from the route before anything else runs.
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected first, so initBeforeContentView and subclass onCreate code see the route's
        // values.
        ARouter.getInstance().inject(this);
        // Runs before super.onCreate, so subclasses can still set the theme or window features
        // here.
        initBeforeContentView();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Subclasses opt out by returning false from
        // isNeedTranslateBar.
        if (isNeedTranslateBar()) {
            StatusBarHelper.setTranslucentStatusBar(this);
        }
    }

    /** Runs once the fields are injected, before the window is made. */
    protected void initBeforeContentView() {
    }

    /** Whether the content reaches under a translucent status bar. */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    /** The screen shows its loading state in its own views: there is no dialog to hide. */
    protected void hideLoadingDialog() {
    }
}
