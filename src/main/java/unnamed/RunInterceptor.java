package unnamed;

/**
 * 启动拦截器
 *
 */
public interface RunInterceptor<T> {

    /**
     * 拦截task的执行
     *
     * @param task 任务对象
     * @return 拦截返回true
     */
    boolean interceptRun(T task);
}
