/*
 * Shows the sign-in dialog through SceneAdSdk when the action matches and a payload object exists.
 * fastjson maps the whole payload onto QzxSignInDialogBean. The scene and page ids for the ad path
 * are read from the same payload.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.qzxsign.QzxSignInDialogBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * @ Description: 签到弹窗，QzxSignInDialogHandler
 */
public class QzxSignInDialogHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            // The payload is read before the check so that both conditions can be tested in one
            // condition.
            JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && payload != null) {
                // Round-trips through toString because fastjson parses from text, not from an
                // org.json object.
                QzxSignInDialogBean bean = JSON.parseObject(payload.toString(), QzxSignInDialogBean.class);
                String sceneId = payload.optString(StringDecoder.decode(""));
                String pageId = payload.optString(StringDecoder.decode(""));
                SceneAdSdk.showQzxSignInDialog(bean, new SceneAdPath(sceneId, pageId));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
