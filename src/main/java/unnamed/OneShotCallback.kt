/*
 * Wraps a lambda so that invokeOnce runs it at most once. It carries a list-assigned id, where 0
 * means unassigned, and an overridable completion hook.
 */
package unnamed

import com.activityutil.ContextLike

open class OneShotCallback(private val callback: (ContextLike) -> Unit) {

    private var invoked: Boolean = false
    private var id: Int = 0

    fun getId(): Int = id

    fun setId(id: Int) {
        this.id = id
    }

    fun invokeOnce(context: ContextLike) {
        if (!invoked) {
            invoked = true
            callback(context)
        }
    }

    open fun onFinished(validContext: Boolean) {}
}
