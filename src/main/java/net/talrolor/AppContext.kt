package net.talrolor

import android.app.Application

/**
 * The application context, as BaseApp holds it.
 */
object AppContext {
    @JvmStatic
    fun get(): Application = BaseApp.get()
}
