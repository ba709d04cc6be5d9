/*
 * Declares two activity entry points whose bodies do nothing and return Unit.
 */
package unnamed

import android.app.Activity

object ActivityHandler {

    fun handleActivity(activity: Activity) = Unit

    fun handleActivityWithFlag(activity: Activity, flag: Boolean) = Unit
}
