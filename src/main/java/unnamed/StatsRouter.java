package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleServices;

import org.json.JSONObject;

/**
 * 统计事件的统一中转，转发给内部的 {@link EventSink}，应用退到后台时刷新。
 */
public final class StatsRouter implements EventSink {

    private static volatile StatsRouter instance;

    public static StatsRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsRouter.class) {
                if (instance == null) {
                    instance = new StatsRouter(context);
                }
            }
        }
        return instance;
    }

    private final EventSink delegate;

    private StatsRouter(Context context) {
        this.delegate = new XmsensorsSender(context);
    }

    public void registerLifecycleCallbacks() {
        ModuleServices.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                notifyIfBackground();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            private void notifyIfBackground() {
                if (activityCount > 0) return;
                flush();
            }
        });
    }

    @Override
    public void record(String eventName, JSONObject param) {
        delegate.record(eventName, param);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

}
