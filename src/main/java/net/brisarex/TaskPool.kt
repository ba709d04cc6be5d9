/*
 * Posts callbacks to the main thread's Handler, either right away or after a delay counted in
 * uptime, and cancels them by tag. The taskName given when posting becomes the Handler token that
 * cancel later matches.
 */
package net.brisarex

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 管理异步执行
 */
class TaskPool {
    @Suppress("DEPRECATION")
    private val mainHandler = Handler(Looper.getMainLooper())

    // Does not run the callback.
    fun launchOnWorker(
         callback: () -> Unit
    ) {
    }

    // Does not run the callback.
    fun launchOnWorker(
        callback: Runnable
    ) {
    }

    fun launchOnUi(callback: () -> Unit) {
        launchOnUi(taskName = null,callback)
    }

    fun launchOnUi(taskName: Any? = null,  callback: () -> Unit) {
        // An uptime of 0 is earlier than any pending message's time, so this callback is queued
        // ahead of them.
        mainHandler.postAtTime(Runnable {
            callback()
        }, taskName, 0L)
    }

    fun launchOnUiDelayed(delay: Long, callback: () -> Unit) {
        launchOnUiDelayed(delay, taskName = null, callback)
    }

    fun launchOnUiDelayed(delay: Long, taskName: Any? = null, callback: () -> Unit) {
        mainHandler.postAtTime(Runnable {
            callback()
        }, taskName, SystemClock.uptimeMillis() + delay)
    }

    fun launchOnUiDelayed(delay: Long, taskName: Any? = null, callback: Runnable) {
        mainHandler.postAtTime(callback, taskName, SystemClock.uptimeMillis() + delay)
    }

    /**
     * Removes every pending callback and message that was posted with this tag as its token.
     */
    fun cancel(tag: Any) {
        mainHandler.removeCallbacksAndMessages(tag)
    }
}
