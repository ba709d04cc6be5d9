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
    public boolean canHandle(Context context, String str) {
        try {
            JSONObject json = new JSONObject(str);
            String ac = json.optString(com.obraren.vipgift.StringDecoder.decode(""));
            JSONObject data = json.optJSONObject(com.obraren.vipgift.StringDecoder.decode(""));
            if (!TextUtils.isEmpty(ac) && ac.equals(com.obraren.vipgift.StringDecoder.decode(""))) {
                if (data != null) {
                    int openStyle = data.optInt(com.obraren.vipgift.StringDecoder.decode(""));
                    Intent intent = new Intent();
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), openStyle);
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
                    String w = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), w);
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

                    String key1 = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    String key2 = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), key1);
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), key2);

                    String pathUrl = AdPathUrlUtils.appendAdPath(w, new SceneAdPath(key1, key2));
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), pathUrl);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optBoolean(com.obraren.vipgift.StringDecoder.decode("")));
                    AdRouter.putExtrasFromJson(intent, data);
                    AdRouter.putStartFromExtras(intent, com.obraren.vipgift.StringDecoder.decode(""), w);
                    if (openStyle == 1) {
                        intent.setClass(context, CommonWebViewActivity.class);
                        intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), false);
                        intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), false);
                    } else {
                        String type = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                        if (com.obraren.vipgift.StringDecoder.decode("").equals(type)) {
                            intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), data.optString(com.obraren.vipgift.StringDecoder.decode("")));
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
