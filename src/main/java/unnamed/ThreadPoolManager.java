package unnamed;

import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.obraren.vipgift.StringDecoder;

/**
 * 对线程池管理器进行封装
 *
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager sInstance;
    private volatile ManagedPool pool;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode("") + counter.getAndIncrement());
        }
    };

    //解决多线程创建对象的同步问题
    private final Byte[] lock = new Byte[0];
    private ThreadPoolManager() {}

    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    public ManagedPool getPool() {
        if (pool == null) {
            synchronized (lock) {
                if (pool == null) {
                    int cpuNum = Machine.getNumberOfCPUCores();
                    pool = new ManagedPool(cpuNum + 1, cpuNum * 2 + 1, 30000L);
                }
            }
        }
        return pool;
    }

    public static class ManagedPool {
        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveMillis;

        ManagedPool(int corePoolSize, int maximumPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable task) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(task);
        }

        public synchronized void remove(Runnable task) {
            if (task != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(task);
            }
        }
    }
}
