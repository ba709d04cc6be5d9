package com.syvetor.video.morevideo.tutorffacilitate;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.vipgift.StringDecoder;

import jp.proxy.inland.ProxyRegistry;

/**
 * Each callback runs the framework's own handling first, then forwards to the proxy, so the proxy
 * always sees the activity's state after the framework has updated it.
 */
public class ProficiencyjparadoxActivity extends FragmentActivity  {

    // Every lifecycle callback is forwarded to an implementation looked up at runtime.
    private final IActivityLifecycle proxy = ProxyRegistry.getProxy(StringDecoder.decode("Tl5fH0BbXUdVR0pMXRxSWlpYH0VcF0xSRlhDXEBIHmZWQ1ZwUEFBUUNJdFpZWERYQUw="));

    /**
     * Field initializers run before the constructor body, so the proxy already exists when it is
     * bound to this activity here.
     */
    public ProficiencyjparadoxActivity() {
        proxy.setActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        proxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        proxy.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        proxy.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proxy.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The proxy receives the framework resources and returns the instance this activity uses.
     * Whatever it returns replaces the base resources for every lookup.
     */
    @Override
    public Resources getResources() {
        return proxy.getResources(super.getResources());
    }

    /**
     * A true result from the proxy consumes the back press, and the default handling is skipped. A
     * false result lets the activity handle it as usual.
     */
    @Override
    public void onBackPressed() {
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        proxy.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        proxy.onDetachedFromWindow();
    }

    @Override
    public void finish() {
        super.finish();
        proxy.finish();
    }
}
