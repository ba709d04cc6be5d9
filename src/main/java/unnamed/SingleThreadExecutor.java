package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单一线程池
 */
public class SingleThreadExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static class Holder {
        private static final SingleThreadExecutor INSTANCE = new SingleThreadExecutor();
    }

    public static void execute(Runnable runnable) {
        SingleThreadExecutor.getInstance().post(runnable);
    }

    public static SingleThreadExecutor getInstance(){
        return SingleThreadExecutor.Holder.INSTANCE;
    }

    public void post(Runnable runnable){
        executor.execute(runnable);
    }
}
