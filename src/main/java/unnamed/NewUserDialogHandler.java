/*
 * When a JSON message's type equals a decoded value, shows the new-user dialog through
 * ISupportService with an amount read from a nested object, and reports the message as handled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 新人专属弹框处理器
 */
public class NewUserDialogHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject dataJson = new JSONObject(data);
            String type = dataJson.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))){
                JSONObject json = dataJson.optJSONObject(StringDecoder.decode(""));
                if(json != null) {
                    // optString yields an empty string when the amount field is absent, and the
                    // dialog is still shown with it.
                    String money = json.optString(StringDecoder.decode(""));
                    ServiceLocator.getService(ISupportService.class).showZjtxNewUserDialog(money);
                    // Returning true needs both a matching type and the nested object; bad JSON or
                    // a throwing service call ends in false.
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
