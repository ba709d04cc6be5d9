package unnamed

/**
 * A callback with no argument.
 */
fun interface Action<T> {
    fun invoke(): T
}
