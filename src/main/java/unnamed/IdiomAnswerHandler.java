/*
 * Routes a matching command to the idiom answer screen. The payload fields are copied into an
 * Intent as extras, a start-from marker is added, and the support service launches it. The method
 * returns true once the launch call returns, and false on a different action or on any exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 成语对答级路由
 */

public class IdiomAnswerHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));

                Intent intent = new Intent();
                // The payload is passed as read, with no null check in this method.
                AdRouter.putExtrasFromJson(intent, payload);
                AdRouter.putStartFromExtras(intent, StringDecoder.decode(""), null);

                ISupportService idiomAnswerService = ServiceLocator.getService(ISupportService.class);
                idiomAnswerService.launchIdiomAnswer(context, intent);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
