/*
 * Opens the wheel screen for JSON messages whose type equals a decoded value. It builds an Intent
 * with a WheelConfigBean parsed from a nested object, a SceneAdPath taking position and channel
 * from that object, extras copied by AdRouter and a start-from marker. It then passes the Intent
 * to ISupportService.openWheel and reports the message as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.base.beans.wheel.WheelConfigBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 展示转盘
 *
 */
public class WheelOpenHandler extends AbstractChainHandler {


    @Override
    public boolean canHandle(Context context, String data) {

        try {
            JSONObject dataJson = new JSONObject(data);
            String type = dataJson.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                JSONObject json = dataJson.optJSONObject(StringDecoder.decode(""));
                // The Intent and path are built even without a nested object, so the wheel still
                // opens with an empty SceneAdPath and no config bean.
                Intent intent = new Intent();
                SceneAdPath path = new SceneAdPath();
                if (json != null) {
                    // fastjson maps the whole nested object onto WheelConfigBean, so only fields
                    // whose names match the bean are carried over.
                    WheelConfigBean wheelConfigBean = JSON.parseObject(json.toString(), WheelConfigBean.class);
                    intent.putExtra(StringDecoder.decode(""), wheelConfigBean);
                    String postId = json.optString(StringDecoder.decode(""));
                    String location = json.optString(StringDecoder.decode(""));
                    path.setPosition(postId);
                    path.setChannel(location);
                    AdRouter.putExtrasFromJson(intent, json);
                }
                intent.putExtra(StringDecoder.decode(""), path);
                AdRouter.putStartFromExtras(intent, StringDecoder.decode(""), null);
                ServiceLocator.getService(ISupportService.class).openWheel(context, intent);
                return true;
            }
        } catch (Exception e) {
            // Bad JSON, a bean parse failure or a throwing service call ends here, and the method
            // returns false.
            e.printStackTrace();
        }
        return false;
    }
}
