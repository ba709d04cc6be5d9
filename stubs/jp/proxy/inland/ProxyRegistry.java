// Stand-in for the outside shell library's proxy registry (not served). getProxy creates the class of the given
// name when there is one; otherwise it hands back a lifecycle that passes the resources through and consumes
// nothing.
package jp.proxy.inland;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.component.IActivityLifecycle;

public class ProxyRegistry {

    public static IActivityLifecycle getProxy(String name) {
        try {
            return (IActivityLifecycle) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            return new PassThrough();
        }
    }

    /** The lifecycle used when no implementation of the name is present. */
    static class PassThrough implements IActivityLifecycle {
        @Override public void setActivity(Activity activity) { }
        @Override public void onCreate(Bundle savedInstanceState) { }
        @Override public void onStart() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void onStop() { }
        @Override public void onRestart() { }
        @Override public void onDestroy() { }
        @Override public void onNewIntent(Intent intent) { }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public Resources getResources(Resources resources) { return resources; }
        @Override public boolean onBackPressed() { return false; }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
        @Override public void onSaveInstanceState(Bundle outState) { }
        @Override public void onRestoreInstanceState(Bundle savedInstanceState) { }
        @Override public void onAttachedToWindow() { }
        @Override public void onDetachedFromWindow() { }
        @Override public void finish() { }
    }
}
