/*
 * Queues one-shot callbacks until they are either delivered to an activity or cancelled. Delivery
 * sends each callback the activity, then reports onFinished(true). Cancelling by id, or cancelling
 * all, reports onFinished(false).
 */
package unnamed

import android.app.Activity
import com.activityutil.ContextLike

class InvocationCallbackList {

    private val callbacks: ArrayList<OneShotCallback> = ArrayList()
    private var sequence: Int = 0
    public fun getCallbackCount(): Int = callbacks.size

    fun dispatchToActivity(activity: Activity) {
        // Taking a snapshot and clearing first means callbacks added during dispatch stay queued
        // for a later activity.
        val temp: List<OneShotCallback> = ArrayList(callbacks)
        callbacks.clear()
        for (callback in temp) {
            val contextLike = ContextLikeFactory.create(ContextLike.Companion, activity)
            callback.invokeOnce(contextLike)
        }
        // Every callback receives its context before any of them is told it finished.
        for (callback in temp) {
            callback.onFinished(true)
        }
    }

    fun removeById(id: Int? = null) {
        val temp: List<OneShotCallback> = callbacks.toList()
        callbacks.clear()
        for (callback in temp) {
            // A null id cancels every queued callback.
            if (id == null || id == callback.getId()) {
                callback.onFinished(false)
                continue
            }
            callbacks.add(callback)
        }
    }

    fun addCallback(callback: OneShotCallback) {
        callbacks.add(callback)
    }

    /**
     * Stamps every still-unassigned callback (id 0) with the new number. For example, two
     * callbacks added before the first call both get id 1.
     */
    fun assignNextId(): Int {
        ++sequence
        for (callback in callbacks) {
            if (callback.getId() == 0) {
                callback.setId(sequence)
            }
        }
        return sequence
    }
}
