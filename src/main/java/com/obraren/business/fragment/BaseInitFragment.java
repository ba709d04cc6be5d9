/*
 * Fragment base that builds its root view once in onCreate and binds ButterKnife views to it. It
 * returns that same view from every onCreateView call, and the first such call runs initView, then
 * initData, through tryInit.
 */
package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseInitFragment extends BaseLoadingFragment {

    protected View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = inflaterRootView();
        ButterKnife.bind(this,mRootView);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tryInit();
        return mRootView;
    }

    @Override
    public void firstInit() {
        // initView runs before initData, so data loading can fill views that are already bound.
        initView();
        initData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected abstract View inflaterRootView();
    protected abstract void initView();
    protected abstract void initData();

}
