/*
 * Forwards activity-style calls to an IComponent and offers open hooks, named after activity
 * lifecycle and input callbacks, for subclasses to override. Each property getter and helper asks
 * the component again on every call, so nothing is cached here. The hooks do nothing by default,
 * and the ones that return Boolean give fixed answers. unhookComponent passes the request on to
 * the component's unhookProxy.
 */
package net.ellalix

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Subclasses receive the wrapped component through the constructor, and because it is a val, this
 * reference is never replaced.
 */
abstract class ComponentProxy(val component: IComponent) {

    val componentContext: Context
        get() = component.getComponentContext()

    val resources: Resources
        get() = component.getResources()

    val window: Window
        get() = component.getWindow()

    val intent: Intent?
        get() = component.getIntent()

    val activity: AppCompatActivity
        get() = component.getActivity()

    fun getString(@StringRes resId: Int) = component.getString(resId)

    /**
     * The array is spread back into varargs, so the component receives the format arguments one by
     * one rather than as a single array.
     */
    fun getString(@StringRes resId: Int, vararg args: Any) = component.getString(resId, *args)

    val menuInflater: MenuInflater
        get() = component.getMenuInflater()

    fun setWindowBackgroundDrawable(drawable: Drawable) = component.setWindowBackgroundDrawable(
        drawable
    )

    /**
     * The view type comes from the type the caller expects, so it must match the real class of the
     * view with this id.
     */
    fun <TView : View> findViewById(@IdRes id: Int): TView = component.findViewById(id)

    /**
     * This is open, so a subclass can run extra steps before or after asking the component to
     * finish.
     */
    open fun finishSelf() {
        component.finishSelf()
    }

    fun isFinishing() = component.isFinishing()

    fun setWindowFlags(flags: Int, mask: Int) = component.setWindowFlags(flags, mask)

    fun setTheme(@StyleRes resId: Int) = component.setTheme(resId)

    open fun setContentView(@LayoutRes layoutResID: Int) {
        component.setContentView(layoutResID)
    }

    fun overridePendingTransition(enterAnim: Int, exitAnim: Int) = component.overridePendingTransition(enterAnim, exitAnim)

    open fun setTitle(titleId: Int) = component.setTitle(titleId)

    open fun setTitle(title: CharSequence) = component.setTitle(title)

    fun setSupportActionBar(toolbar: Toolbar) = component.setSupportActionBar(toolbar)

    fun getSupportActionBar(): ActionBar? = component.getSupportActionBar()

    open fun startActivity(intent: Intent) = component.startActivity(intent)

    fun getSystemService(name: String) = component.getSystemService(name)

    fun getCurrentFocus() = component.getCurrentFocus()

    fun getSupportFragmentManager(): FragmentManager = component.getSupportFragmentManager()

    fun getTitle() = component.getTitle()

    open fun onCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Returns the given context unchanged. An override may return a different one, and null passes
     * through as null.
     */
    open fun onAttachBaseContext(newBase: Context?): Context? {
        return newBase
    }

    /**
     * @return true if current component consumed the back press event,
     *          otherwise false
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    open fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Reports the selected item to the Sensors Data SDK's menu tracking before returning true,
        // so an override that skips super also skips this tracking.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return true
    }

    open fun onStop() {

    }

    open fun onResume() {

    }

    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }

    open fun onSaveInstanceState(outState: Bundle?) {

    }

    open fun onRestart() {

    }

    open fun onConfigurationChanged(newConfig: Configuration) {

    }

    open fun onTrimMemory(level: Int) {

    }

    open fun onStart() {

    }

    open fun onUserInteraction() {

    }

    open fun onDestroy() {

    }

    /**
     * Defaults to false, unlike dispatchTouchEvent and onOptionsItemSelected, which default to
     * true.
     */
    open fun onSupportNavigateUp(): Boolean {
        return false
    }

    open fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    open fun onNewIntent(intent: Intent?) {
    }

    open fun onUserLeaveHint() {
    }

    open fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onPause() {
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {

    }

    open fun onPostResume() {

    }

    open fun onAttachFragment(fragment: Fragment) {

    }

    /**
     * @return true if current component consumed current event
     */
    open fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // By default every touch event is reported as consumed, so a subclass must override this
        // to report any event as not consumed.
        return true
    }

    /**
     * Only calls the component's unhookProxy, and the proxy still keeps its component reference
     * afterwards.
     */
    fun unhookComponent() {
        component.unhookProxy()
    }
}
