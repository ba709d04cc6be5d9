/*
 * Opens a general dialog through the support service when the action matches, passing type, title,
 * scene id and page id from the payload. The command is claimed only when a payload exists; a
 * matching action with no payload returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 通用弹窗
 */

public class GeneralDialogHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));

                if (payload != null) {
                    // optInt yields 0 when the key is missing or not numeric, so the service then
                    // receives type 0.
                    int type = payload.optInt(StringDecoder.decode(""));
                    String title = payload.optString(StringDecoder.decode(""));
                    String sceneId = payload.optString(StringDecoder.decode(""));
                    String pageId = payload.optString(StringDecoder.decode(""));
                    // A missing scene or page id becomes an empty string through optString.
                    SceneAdPath adPath = new SceneAdPath(sceneId, pageId);

                    ISupportService generalDialogService = ServiceLocator.getService(ISupportService.class);
                    generalDialogService.LaunchGeneralDialog(context, type, title, adPath);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
