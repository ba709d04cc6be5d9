/*
 * Reads a JSON message and, when its type field equals a decoded value, launches an ad through
 * AdLaunchUtils. The ad id, position and channel come from a nested object, and position and
 * channel are wrapped in a SceneAdPath.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 广告路径跳转处理器
 *
 */
public class AdPathHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject dataJson = new JSONObject(data);
            String type = dataJson.optString(StringDecoder.decode(""));
            // The isEmpty check rejects a missing type, since optString yields an empty string
            // rather than null when a key is absent.
            if(!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))){
                JSONObject json = dataJson.optJSONObject(StringDecoder.decode(""));
                if(json != null){
                    String adId = json.optString(StringDecoder.decode(""));
                    String position = json.optString(StringDecoder.decode(""));
                    String channel = json.optString(StringDecoder.decode(""));
                    // Without an ad id nothing is launched, yet the method still returns true
                    // below.
                    if (!TextUtils.isEmpty(adId)) {
                        com.obraren.sceneadsdk.adcore.utils.common.AdLaunchUtils.launch(context, adId,0, new SceneAdPath(position, channel));
                    }
                }
                // The method returns true once the type matches, even when there is no nested
                // object; malformed JSON or a throwing launch leads to false instead.
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
