package unnamed

/**
 * A callback that takes one argument and gives a result.
 */
fun interface ContextCallback<P, R> {
    fun invoke(param: P): R
}
