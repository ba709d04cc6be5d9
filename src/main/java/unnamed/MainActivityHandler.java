/*
 * Opens the host app's configured main activity when the action matches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 启动入口页面
 */

public class MainActivityHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) &&
                    action.equals(StringDecoder.decode(""))) {
                // If the SDK params or the main activity class are unset, nothing starts, but the
                // method still returns true.
                if (SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getMainActivityClass() != null) {
                    Intent intent = new Intent(context, SceneAdSdk.getParams().getMainActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {

        }
        // Reached on a different action or after any exception, which is swallowed without
        // logging.
        return false;
    }
}
