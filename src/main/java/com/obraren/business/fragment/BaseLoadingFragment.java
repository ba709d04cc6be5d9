package com.obraren.business.fragment;

import unnamed.ThreadUtils;

/**
 * A fragment that does work on the UI thread for its pages.
 */
public abstract class BaseLoadingFragment extends BaseFragment {

    /**
     * Runs now when called on the UI thread, else posts it there.
     */
    protected void runOnUiThread(Runnable runnable) {
        // Always goes through the main-thread helper, whatever thread calls it.
        ThreadUtils.postOnMain(runnable, false);
    }
}
