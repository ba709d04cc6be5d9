package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import com.activityutil.ActivityManagerProxy
import com.activityutil.ContextLike

/**
 * Brings the app's task to the front and hands a context to the caller once it is there.
 */
abstract class BaseActivityManagerProxy {

    abstract fun init(application: Application?)

    abstract fun ensureActive()

    /**
     * Kotlin lambda form; the callback gets the context once the task is in front.
     */
    abstract fun bringToFront(callback: (ContextLike) -> Unit, context: Context)

    abstract fun bringToFront(callback: ActivityManagerProxy.BringToFrontListener, intent: Intent?)

    /**
     * Passes a null intent, so the two-argument form must accept null.
     */
    fun bringToFront(callback: ActivityManagerProxy.BringToFrontListener) = bringToFront(callback, null)

    abstract fun bringActivityToFront(context: Context?, cls: Class<*>?, intent: Intent?): Boolean
}
