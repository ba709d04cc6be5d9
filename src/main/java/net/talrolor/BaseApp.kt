/*
 * A base Application that stores itself in a static holder as soon as its base context is
 * attached. It then runs onInit after the platform's onCreate, and onInit may register a screen
 * listener.
 */
package net.talrolor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import com.main.ScreenMonitor
import unnamed.AppConditions

abstract class BaseApp : Application() {

    //因为 Application的 attachBaseContext 方法先于 onCreate方法执行，所以可以将某些操作放到attachBaseContext方法里面
    public override fun attachBaseContext(base: Context) {
        // This is set before super.attachBaseContext, so instance is ready well before onCreate
        // and onInit run.
        instance = this
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        onInit()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
    }

    @CallSuper
    open fun onInit() {
        // The listener is added only when AppConditions allows it, and each of its three methods
        // does nothing.
        if (AppConditions.INSTANCE.shouldMonitorScreen(this)) {
            ScreenMonitor.getInstance().addListener(object : ScreenMonitor.Listener {
                override fun onUserPresent() {

                }

                override fun onScreenOff() {

                }

                override fun onScreenOn() {

                }
            }, null)
        }
    }

    companion object {
        var OnSplashStartHome: ((Activity) -> Boolean)? = null

        /**
         * Reading this before attachBaseContext has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp

        fun get() = instance
    }
}
