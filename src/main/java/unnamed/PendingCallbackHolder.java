package unnamed;

import android.util.Pair;

import com.obraren.sceneadsdk.base.common.BaseAdPage;

/**
 * 暂存回调与页面信息，取出后即清空
 */
public class PendingCallbackHolder {

    private static volatile PendingCallbackHolder instance;

    public static PendingCallbackHolder getInstance() {
        if (instance == null){
            synchronized (PendingCallbackHolder.class){
                if (instance == null){
                    instance = new PendingCallbackHolder();
                }
            }
        }
        return instance;
    }

    private OnCloseListener closeListener;
    public void setCloseListener(OnCloseListener closeListener){
        this.closeListener = closeListener;
    }

    public OnCloseListener takeCloseListener(){
        OnCloseListener result = this.closeListener;
        this.closeListener = null;
        return result;
    }

    private Pair<String, Class<? extends BaseAdPage>> pendingPage;
    public void setPendingPage(String posId, Class<? extends BaseAdPage> cachedClass){
        this.pendingPage = new Pair<>(posId, cachedClass);
    }
    public Pair<String, Class<? extends BaseAdPage>> takePendingPage(){
        Pair<String, Class<? extends BaseAdPage>> result = this.pendingPage;
        this.pendingPage = null;
        return result;
    }
}
