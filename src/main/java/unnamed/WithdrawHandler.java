/*
 * Launches the withdraw screen through the support service whenever the action matches; the
 * payload is ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * <p>
 * 提现界面
 */

public class WithdrawHandler extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                ISupportService withdraw = ServiceLocator.getService(ISupportService.class);
                withdraw.launchWithdrawActivity(context);
                // The command is claimed only after the launch call returns; malformed JSON or any
                // other exception gives false.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
