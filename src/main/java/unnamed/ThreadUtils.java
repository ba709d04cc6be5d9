package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obraren.vipgift.StringDecoder;

public class ThreadUtils {
    private static Handler mainHandler;
    private static Handler workerHandler;
    private static HandlerThread handlerThread;

    /**
     * 将方法放到UI线程去执行
     *
     * @param force    是否强制使用Handler去post
     */
    public static void postOnMain(Runnable runnable, boolean force) {
        if (runnable == null) return;
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !force) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 将方法放到主线程执行，总是通过Handler去post
     */
    public static void post(Runnable runnable) {
        postOnMain(runnable, true);
    }

    public static void postDelayedOnMain(Runnable runnable, long delayInMillis) {
        if (runnable == null) return;
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayInMillis);
    }

    private synchronized static void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postToWorker(Runnable runnable) {
        if (runnable == null) return;
        ensureWorkerThread();
        if (Looper.myLooper() == workerHandler.getLooper()) {
            runnable.run();
        } else {
            workerHandler.post(runnable);
        }
    }

    public static void postToWorkerDelayed(Runnable runnable, long delayInMillis) {
        if (runnable == null) return;
        ensureWorkerThread();
        workerHandler.postDelayed(runnable, delayInMillis);
    }

    private static void ensureWorkerThread() {
        if (workerHandler == null) {
            synchronized (ThreadUtils.class) {
                if (workerHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(""));
                    handlerThread.start();
                    workerHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void removeFromWorker(Runnable runnable) {
        if (runnable != null && workerHandler != null) {
            workerHandler.removeCallbacks(runnable);
        }
    }

    public static void removeFromMain(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }
}
