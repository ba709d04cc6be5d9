package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 壳子化组件接口
 *
 */

public interface AppComponent {

    /**
     * 由组件调用者调用，让壳子化组件初始化
     * @param application 应用对象
     */
    void init(Application application);

    /**
     * 获取application对象，千万不可在init()未执行的情况下调用了该函数
     * @return Application
     */
    Application getApplication();

    /**
     * 获取context对象，效果同getApplication()
     * @return Context
     */
    Context getApplicationContext();

}
