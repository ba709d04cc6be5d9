/*
 * Decides whether a Runnable should be held back by delegating to a launch-page checker class set
 * in the SDK params. That class is created once by reflection and cached in a static field for
 * later calls.
 */
package unnamed;

/**
 * 页面检查
 */
public class LaunchPageGate {
    private static RunInterceptor<Runnable> interceptor;

    /**
     * 拦截Runnable的执行
     *
     * @param run Runnable
     * @return 是否拦截
     */
    public static boolean intercept(Runnable run) {
        if (run != null) {
            if(interceptor == null && com.obraren.sceneadsdk.adcore.core.SceneAdSdk.getParams() != null){
                if(com.obraren.sceneadsdk.adcore.core.SceneAdSdk.getParams().getLaunchPageChecker() != null){
                    Class clazz = com.obraren.sceneadsdk.adcore.core.SceneAdSdk.getParams().getLaunchPageChecker();
                    try {
                        // newInstance needs a public no-argument constructor. If it throws,
                        // interceptor stays null and creation is tried again on the next call.
                        interceptor = (RunInterceptor) clazz.newInstance();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            if (interceptor != null) {
                return interceptor.interceptRun(run);
            }
        }
        // A null run, no configured checker class, or a failed creation all mean the Runnable is
        // not intercepted.
        return false;
    }
}
