package net.talrolor

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object ApplicationDataIsland {
    /**
     * ConcurrentHashMap rejects null keys, so put, get or remove with a null key throws.
     */
    private val sDataMap = ConcurrentHashMap<String?, Any>(32)
    private val sHandler = Handler(Looper.getMainLooper())
    private val sKeySequence = AtomicLong()

    var firstInstallTime: Long? = null

    //主进程
    @JvmStatic
    var isMainProcess: Boolean? = null
    @JvmStatic
    var processName: String? = null

    @JvmStatic
    var pid: Int? = null

    /**是否使用全面屏手势*/
    @JvmStatic
    var isUsingFullScreenGesture = false

    @JvmStatic
    var isShowingOwnLockerActivity = false

    /**
     * 存入临时数据
     * @return Key 当界面被销毁时，请手工调用remove
     */
    fun putAutoRemove(arg: Any, time: Long): String {
        // The key is the thread id, the current millisecond and a sequence number, so two calls
        // within the same millisecond still get keys of their own.
        val key = Thread.currentThread().let {
            "${it.id}#${System.currentTimeMillis()}#${sKeySequence.incrementAndGet()}"
        }
        sDataMap[key] = arg
        // A time of zero or less posts no removal, and the entry stays until remove is called by
        // hand.
        if (time > 0) {
            // The key doubles as the message token, so remove can cancel this pending removal.
            sHandler.postAtTime(Runnable {
                remove<Any>(key)
            }, key, SystemClock.uptimeMillis() + time)
        }
        return key
    }

    fun put(key: String?, arg: Any) {
        sDataMap[key] = arg
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: String?): T? {
        // Cancelling first stops a delayed removal from firing later for a key that has since been
        // reused.
        sHandler.removeCallbacksAndMessages(key)
        // A stored value of another type comes back as null, but it is still removed.
        return sDataMap.remove(key) as? T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String?): T? = sDataMap[key] as? T
}
