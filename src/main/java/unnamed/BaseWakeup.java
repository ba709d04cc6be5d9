package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.Statistics;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

abstract class BaseWakeup implements FunctionWakeup.Listener {

    private boolean woken;

    public boolean isWakeup() {
        return woken;
    }

    protected final void reportEvent(String event, String type) {
        Application app = SceneAdSdk.getApplication();
        if (app == null){
            return;
        }
        // 上报统计
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), type);
            Statistics.getInstance(app).report(event, jsonObject);
        } catch (Exception e) {
            LogUtils.loge(null, e);
        }
    }

    protected abstract String getType();

    @Override
    public void onWakeup() {
        woken = true;
        reportEvent(StringDecoder.decode(""), getType());

        Context context = SceneAdSdk.getApplication();
        if (SceneAdSdk.isDebug() && context != null) {
            ToastUtils.showToast(context, getType() + StringDecoder.decode("") + DeviceUtils.getAppInfo(context, context.getPackageName()));
        }
    }

    @Override
    public void wakeupOther() {

    }

    public abstract void setEnable(boolean isActive);
}
