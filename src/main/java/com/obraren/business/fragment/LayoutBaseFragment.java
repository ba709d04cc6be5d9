/*
 * Fragment base that inflates layoutResID() into the container, binds ButterKnife views to it and
 * unbinds them in onDestroyView. It drives lazy loading through an inner LazyLoadProxy.
 * onActivityCreated marks the proxy prepared. Each setUserVisibleHint call, and each onResume
 * (which re-sends a true hint), lets the proxy call lazyFetchData once and onVisible or
 * onInvisible on every change. Subclasses override those three hooks and whichever empty host
 * callbacks they need.
 */
package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LayoutBaseFragment extends BaseLoadingFragment {

    /**
     * The proxy holds the prepared, visible and first-load state that isPrepared and isFirst read.
     */
    private LayoutLazyLoadProxy innerLazyLoadProxyFragment = new LayoutLazyLoadProxy(this);

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        innerLazyLoadProxyFragment.markPrepared();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadProxyFragmentOnResume();
    }

    /**
     * Protected so a subclass can replace or suppress the visibility refresh done on resume.
     */
    protected void lazyLoadProxyFragmentOnResume() {
        innerLazyLoadProxyFragment.refreshVisibility();
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected abstract int layoutResID();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        innerLazyLoadProxyFragment.onVisibilityChanged();
    }

    public void onRestart() {}

    public void onPullBack() {}

    public void onWindowFocusChanged(boolean hasFocus) {

    }

    protected boolean isPrepared() {
        return innerLazyLoadProxyFragment.prepared;
    }

    protected boolean isFirst() {
        return innerLazyLoadProxyFragment.firstLoad;
    }

    protected void lazyFetchData() {

    }

    protected void onVisible() {

    }

    protected void onInvisible() {

    }


    private class LayoutLazyLoadProxy extends LazyLoadProxy{


        public LayoutLazyLoadProxy(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onFirstVisible() {
            lazyFetchData();
        }

        @Override
        public void onBecameInvisible() {
            onInvisible();
        }

        @Override
        public void onBecameVisible() {
            onVisible();
        }
    }



}
