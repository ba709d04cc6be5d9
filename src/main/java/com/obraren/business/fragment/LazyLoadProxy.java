/*
 * Tracks a fragment's prepared and visible state and turns visible-hint changes into callbacks:
 * onBecameVisible or onBecameInvisible on each change, and onFirstVisible once the fragment is
 * both prepared and visible. Owners call markPrepared when the view is ready and
 * onVisibilityChanged after each hint change.
 */
package com.obraren.business.fragment;

import androidx.fragment.app.Fragment;

/**
 * 根据 Fragment 的可见性做懒加载，准备好并且可见时只加载一次
 */
public abstract class LazyLoadProxy {

    private Fragment fragment;

    public LazyLoadProxy(Fragment fragment) {
        this.fragment = fragment;
    }


    protected Boolean prepared = false;
    private Boolean visible = false;

    protected Boolean firstLoad = true;

    public void markPrepared() {
        prepared = true;
    }

    public void onVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            visible = true;
            // onBecameVisible is skipped before the fragment is prepared, while onBecameInvisible is called
            // whatever the state.
            if (prepared) {
                onBecameVisible();
            }
            tryLazyLoad();
        } else {
            visible = false;
            onBecameInvisible();
        }
    }

    public abstract void  onFirstVisible();
    public abstract void  onBecameInvisible();
    public abstract void  onBecameVisible();

    public void refreshVisibility() {
        if (fragment.getUserVisibleHint()) {
            // Re-setting a true hint makes the owner run onVisibilityChanged again
            // (LayoutBaseFragment does so in setUserVisibleHint). A fragment that became visible
            // before markPrepared therefore gets its first load on resume.
            fragment.setUserVisibleHint(true);
        }
    }


    private void tryLazyLoad(){

        if (prepared && visible && firstLoad) {
            onFirstVisible();
            firstLoad = false;
        }

    }
}
