/*
 * Opens the sign-in welfare screen through the support service when the action matches. The Intent
 * carries a uid key and a scene path under decoded extra names, then the payload fields copied by
 * AdRouter, then a start-from marker. A missing payload still opens the screen, with a null uid
 * key and an empty path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 签到福利界面
 */

public class SignFuliHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(action) &&
                    action.equals(StringDecoder.decode(""))) {
                JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));

                // Stays null when there is no payload, and is then stored as a null String extra.
                String uidKey = null;
                SceneAdPath adPath = new SceneAdPath();

                if (payload != null) {
                    String sceneId = payload.optString(StringDecoder.decode(""));
                    String pageId = payload.optString(StringDecoder.decode(""));
                    adPath.setSceneId(sceneId);
                    adPath.setPageId(pageId);

                    uidKey = payload.optString(StringDecoder.decode(""));
                }

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""),uidKey);
                // SceneAdPath goes in as an object extra, so it must match one of Intent's
                // Serializable or Parcelable putExtra overloads.
                intent.putExtra(StringDecoder.decode(""),adPath);
                AdRouter.putExtrasFromJson(intent, payload);
                AdRouter.putStartFromExtras(intent, StringDecoder.decode(""), null);
                ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                supportService.openSignFuliActivity(context, intent);
                // Returns true once the open call returns; any exception before that, such as
                // malformed JSON, returns false.
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
