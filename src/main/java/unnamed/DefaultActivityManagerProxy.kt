/*
 * Serves as an activity manager proxy that never actually brings an activity forward. Setup and
 * activation hooks do nothing, and bringActivityToFront reports false. Both bringToFront overloads
 * end up handing the caller a context-like wrapper around the application context from AppContext.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import com.activityutil.ActivityManagerProxy
import com.activityutil.ContextLike
import net.talrolor.AppContext

object DefaultActivityManagerProxy : BaseActivityManagerProxy() {

    override fun init(application: Application?) {
        // no op
    }

    private fun canBringToFront(): Boolean = false

    override fun ensureActive() {
        // no op
    }

    override fun bringToFront(callback: (ContextLike) -> Unit, context: Context) {
        if (canBringToFront()) {
            val contextLike = ContextLikeFactory.create(ContextLike.Companion, context)
            callback(contextLike)
        } else {
            // canBringToFront is always false, so this branch always runs. The given context is
            // ignored here, and the callback receives the application context instead.
            bringToFront(CallbackListenerAdapter(callback))
        }
    }

    override fun bringToFront(callback: ActivityManagerProxy.BringToFrontListener, intent: Intent?) {
        // Only onContextReady is called; onFinished is never sent from here.
        callback.onContextReady(ContextLikeFactory.create(ContextLike.Companion, AppContext.get()))
    }

    override fun bringActivityToFront(context: Context?, cls: Class<*>?, intent: Intent?): Boolean = false

    class CallbackListenerAdapter(val callback: (ContextLike) -> Unit) : ActivityManagerProxy.BringToFrontListener {

        override fun onContextReady(context: ContextLike) {
            callback(context)
        }

        override fun onFinished(flag: Boolean) {
            // no op
        }
    }
}
