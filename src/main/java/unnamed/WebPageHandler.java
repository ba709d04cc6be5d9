/*
 * Acts as one chain link that opens a web page for a matching route. It copies many values from
 * the route's data object into Intent extras. It then appends an ad path built from the scene and
 * page ids to the url, and adds the request and start-from extras through AdRouter. Finally it
 * starts either CommonWebViewActivity or, for one type value, the detail activity supplied by the
 * push service from ServiceLocator. It returns true only after an activity start was attempted
 * without an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.statistics.AdPathUrlUtils;

import org.json.JSONObject;

public class WebPageHandler extends AbstractChainHandler {


    @Override
    public boolean canHandle(Context context, String output) {
        try {
            JSONObject json = new JSONObject(output);
            String action = json.optString(com.obraren.vipgift.StringDecoder.decode(""));
            JSONObject data = json.optJSONObject(com.obraren.vipgift.StringDecoder.decode(""));
            // A missing action gives an empty string, which fails the isEmpty check, so the link
            // declines.
            if (!TextUtils.isEmpty(action) && action.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                // A matching action with no data object falls through to return false, letting
                // later links try the string.
                if (data != null) {
                    // optInt gives 0 when the key is missing, so only an explicit 1 takes the
                    // plain web view branch below.
                    int openStyle = data.optInt(com.obraren.vipgift.StringDecoder.decode(""));
                    Intent intent = new Intent();
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), openStyle);
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    String url = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), url);
                    // Defaults differ between these booleans. This one and one below default to
                    // true when absent, while the rest default to false.
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), true));

                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), true));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));

                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));

                    String sceneId = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    String pageId = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), sceneId);
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), pageId);

                    // The ad path is built from the url and the scene and page ids, so it reflects
                    // the same values stored as separate extras just above.
                    String pathUrl = AdPathUrlUtils.appendAdPath(url, new SceneAdPath(sceneId, pageId));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), pathUrl);

                    // setFlags replaces any earlier flags with NEW_TASK alone. NEW_TASK is needed
                    // because context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This optBoolean has no explicit default, so a missing key gives false.
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode("")));
                    AdRouter.putExtrasFromJson(intent, data);
                    // The key passed here is non-empty by construction of the call, so the url
                    // extra is added whenever url is non-empty.
                    AdRouter.putStartFromExtras(intent, com.obraren.vipgift.StringDecoder.decode(""), url);
                    // For openStyle 1, two extra booleans are forced to false and the type field
                    // is not read.
                    if (openStyle == 1) {
                        intent.setClass(context, CommonWebViewActivity.class);
                        intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), false);
                        intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), false);
                    } else {
                        String type = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                        // The type is compared with one decoded value. Only a match routes to the
                        // push service's detail activity, with one more string extra. Any other
                        // type, including a missing one, opens CommonWebViewActivity.
                        if (com.obraren.vipgift.StringDecoder.decode("").equals(type)) {
                            intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                            // If the service or its activity class is unavailable, the resulting
                            // exception is caught below and the link returns false.
                            intent.setClass(context, ServiceLocator.getService(IJPushService.class).getDetailActivity());
                        } else {
                            intent.setClass(context, CommonWebViewActivity.class);
                        }
                    }
                    context.startActivity(intent);

                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }
}
