/*
 * Awards a first coin through the user service when the action matches, passing a scene path built
 * from an optional ad-path object. canHandle returns false in every case, even after the coin
 * call, so this handler never claims a command.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class JddCoinHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) &&
                    action.equals(StringDecoder.decode(""))) {
                JSONObject jsonAdPath = jsonObject.optJSONObject(StringDecoder.decode(""));
                SceneAdPath sceneAdPath = new SceneAdPath();
                if (jsonAdPath != null) {
                    // Explicit empty-string defaults keep both ids non-null when the keys are
                    // absent.
                    sceneAdPath.setSceneId(jsonAdPath.optString(StringDecoder.decode(""), ""));
                    sceneAdPath.setPageId(jsonAdPath.optString(StringDecoder.decode(""), ""));
                }
                IUserService userService = ServiceLocator.getService(IUserService.class);
                userService.addJddFirstCoin(sceneAdPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
