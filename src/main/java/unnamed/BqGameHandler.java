/*
 * Chain handler that opens a game when the command's action equals its decoded name, and returns
 * true to claim the command.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameLauncher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 打开 bqgame 游戏
 */

public class BqGameHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            // Malformed text makes this constructor throw, which leads to the catch and a false
            // result.
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));

                // With no payload, appKey stays null and the path stays empty, yet the game is
                // still opened with them.
                String appKey = null;
                SceneAdPath adPath = new SceneAdPath();
                if (payload != null) {
                    appKey = payload.optString(StringDecoder.decode(""));
                    String sceneId = payload.optString(StringDecoder.decode(""));
                    String pageId = payload.optString(StringDecoder.decode(""));
                    adPath.setSceneId(sceneId);
                    adPath.setPageId(pageId);
                }

                // Uses the SDK's application context rather than the passed context.
                BqGameLauncher.openGame(SceneAdSdk.getApplication(), appKey, adPath);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
