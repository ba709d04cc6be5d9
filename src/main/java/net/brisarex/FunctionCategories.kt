/*
 * Helpers on the application context that get pixel sizes from dimension resources and from dp
 * values, start services while swallowing any exception, and convert days to milliseconds.
 */
package net.brisarex

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.DimenRes
import net.talrolor.AppContext

@Suppress("NOTHING_TO_INLINE")
inline fun dimensRes(@DimenRes id: Int) = AppContext.get().resources.getDimensionPixelSize(id)

private var densityDpi = -1f

fun dp(value: Int): Int {
    // Density is read once, and the initial -1 marks it as unread. With a density of 2.75, dp(10)
    // truncates 27.5 to 27.
    if (densityDpi < 0.01) {
        val wm =
            AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        densityDpi = dm.density
    }
    return (value * densityDpi).toInt()
}

fun Context.startServiceSafe(intent: Intent) {
    try {
        this.startService(intent)
    } catch (ignore: Exception) {
    }
}

fun Context.startForegroundServiceSafe(intent: Intent) {
    try {
        this.startForegroundService(intent)
    } catch (ignore: Exception) {
    }
}

/**
 * The 24L makes the product a Long, so daysMillis(30) gives 2,592,000,000, which is past
 * Int.MAX_VALUE.
 */
fun daysMillis(days: Int) = days * 24L * 60 * 60 * 1000
