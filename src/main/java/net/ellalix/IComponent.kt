package net.ellalix

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.MenuInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

/**
 * The screen a [ComponentProxy] reads through and acts on.
 */
interface IComponent {
    fun getComponentContext(): Context
    fun getResources(): Resources
    fun getWindow(): Window
    /**
     * Nullable: callers must handle a screen that has no Intent.
     */
    fun getIntent(): Intent?
    fun getActivity(): AppCompatActivity
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg args: Any): String
    fun getMenuInflater(): MenuInflater
    fun setWindowBackgroundDrawable(drawable: Drawable)
    fun <TView : View> findViewById(id: Int): TView
    fun finishSelf()
    fun isFinishing(): Boolean
    fun setWindowFlags(flags: Int, mask: Int)
    fun setTheme(resId: Int)
    fun setContentView(layoutResID: Int)
    fun overridePendingTransition(enterAnim: Int, exitAnim: Int)
    fun setTitle(titleId: Int)
    fun setTitle(title: CharSequence)
    fun setSupportActionBar(toolbar: Toolbar)
    /**
     * Null while no action bar is set, so check it before use.
     */
    fun getSupportActionBar(): ActionBar?
    fun startActivity(intent: Intent)
    /**
     * Returns Any?, so callers cast to the service type and handle null.
     */
    fun getSystemService(name: String): Any?
    fun getCurrentFocus(): View?
    fun getSupportFragmentManager(): FragmentManager
    fun getTitle(): CharSequence?
    fun unhookProxy()
}
