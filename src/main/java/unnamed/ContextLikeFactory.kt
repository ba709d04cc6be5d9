package unnamed

import android.content.Context
import com.activityutil.ContextLike

/**
 * Lets Java code build a ContextLike from a plain Context.
 */
object ContextLikeFactory {
    /**
     * JvmStatic: Java calls it without going through INSTANCE.
     */
    @JvmStatic
    fun create(companion: ContextLike.Companion, context: Context): ContextLike = ContextLike(context)
}
