/*
 * Starts one fixed activity, named by a decoded class string, when the action matches; nothing
 * from the payload is used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 通用标准的 activity 启动（固定格式）
 */

public class LaunchActivityHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {

                Intent intent = new Intent();
                // setClassName with a Context takes that context's package name, so the class must
                // belong to this app's package.
                intent.setClassName(context, StringDecoder.decode(""));
                // setFlags replaces any earlier flags; NEW_TASK lets a non-Activity context start
                // the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DeviceUtils.startActivitySafely(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
