/*
 * Base fragment that reports each resume, pause, hidden change, view creation and visible-hint
 * change to two analytics trackers, and keeps three flags that subclasses and hosts read. isPause
 * follows onResume and onPause. The host sets hasSelect through onSelected, onUnSelected or
 * setHasSelect. hasInit guards tryInit, so firstInit stops being called once one call has
 * completed. Subclasses must supply firstInit and onBackPressed; the other hooks default to doing
 * nothing or returning true.
 */
package com.obraren.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the runtime class name, so each subclass is reported as its own page in the page start
     * and end calls.
     */
    protected String TAG = this.getClass().getName();

    protected boolean isPause;

    protected boolean hasInit;

    protected boolean hasSelect;

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onPageStart(TAG);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume; both use TAG, so the start and end name the same
        // page.
        isPause = true;
        MobclickAgent.onPageEnd(TAG);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    public void onUnSelected(){
        hasSelect = false;
    }

    public void onSelected(){
        hasSelect = true;
    }


    public abstract void firstInit();


    public abstract boolean onBackPressed();

    public boolean isCanFinish(){
        return true;
    }

    public void onReselected() {
    }


    public void onNewIntent(Intent intent) {

    }





    public void onPageScrollStateChanged(int position, int state){

    }

    /**
     * 只初始化一次，Fragment 已分离时不初始化
     */
    public void tryInit(){
        // hasInit is set only after firstInit returns, so if firstInit throws, the flag stays
        // false and the next tryInit retries. A detached fragment is skipped here and can still be
        // initialised by a later call.
        if (hasInit || isDetached()){
            return;
        }else {
            firstInit();
            hasInit = true;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    private void loadArguments(){
        getArguments();
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean hasInit(){
        return hasInit;
    }

    public boolean hasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    //在setUserVisibleHint之后回调的方法，解决用户可见的信息上报
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
