package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 壳子化组件基类, 实现接口中的方法，并提供final修饰的getApplication() 和 getApplicationContext()
 *
 */
public abstract class BaseAppComponent implements AppComponent {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }

    @Override
    public final Application getApplication() {
        return mApplication;
    }

    @Override
    public final Context getApplicationContext() {
        return mApplication;
    }
}
