package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 可缓存线程池工具类，会根据情况缓存和释放
 */
public class CachedThreadExecutor {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static class Holder {
        private static final CachedThreadExecutor INSTANCE = new CachedThreadExecutor();
    }

    private CachedThreadExecutor() {}

    public static void execute(Runnable runnable) {
        CachedThreadExecutor.getInstance().post(runnable);
    }

    public static CachedThreadExecutor getInstance(){
        return CachedThreadExecutor.Holder.INSTANCE;
    }


    public void post(Runnable runnable){
        executor.execute(runnable);
    }
}
