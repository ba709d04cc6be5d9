/*
 * Opens a target page by reflection when the action matches. With an Activity context, it loads a
 * class by decoded name and calls that class's static three-argument method with the activity, a
 * page name and a data string from the payload. With any other context, it logs an error and
 * reports a statistics event instead. Both branches return true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.Statistics;
import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 反射启动目标页面
 */

public class ReflectActivityHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {

                // The target method takes an Activity, so a plain Context cannot be passed to it.
                if (context instanceof Activity) {
                    String activityName = payload.optString(StringDecoder.decode(""));
                    String data = payload.optString(StringDecoder.decode(""));
                    Class<?> clazz = Class.forName(StringDecoder.decode(""));
                    Method open = clazz.getDeclaredMethod(StringDecoder.decode(""), Activity.class, String.class, String.class);
                    // setAccessible allows calling a non-public method, and the null receiver in
                    // invoke requires the method to be static.
                    open.setAccessible(true);
                    open.invoke(null, context, activityName, data);
                } else {
                    String msg = StringDecoder.decode("");
                    LogUtils.loge(null, msg);

                    JSONObject properties = new JSONObject();
                    // This catch guards only the two puts, so the report is still sent if one of
                    // them fails.
                    try {
                        properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        properties.put(StringDecoder.decode(""), msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Statistics.getInstance(context).report(StringDecoder.decode(""), properties);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            // A missing target class gets an extra error log besides the stack trace; every
            // exception here returns false.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringDecoder.decode(""));
            }
        }
        return false;
    }
}
