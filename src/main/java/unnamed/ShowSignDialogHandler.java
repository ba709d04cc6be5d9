/*
 * Shows a sign-in dialog through the support service when the action matches and a payload exists.
 * The whole payload goes over as a JSON string, together with a scene path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * @ Description: 显示签到弹窗，ShowSignDialogHandler
 */
public class ShowSignDialogHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));

                // Without a payload nothing is shown and the method returns false, unlike handlers
                // that still act with an empty path.
                if (payload != null) {
                    // The full payload text is passed on, including the scene and page ids that
                    // are also read below.
                    String data = payload.toString();
                    String sceneId = payload.optString(StringDecoder.decode(""));
                    String pageId = payload.optString(StringDecoder.decode(""));
                    SceneAdPath adPath = new SceneAdPath(sceneId, pageId);
                    ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                    supportService.showSignInDialog(data,adPath);

                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
