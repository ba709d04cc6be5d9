/*
 * Routes a JSON string to whichever handler accepts it. handleRoute first applies SDK-wide
 * settings from the payload's data object. It then tries two static methods found by reflection,
 * and falls back to the ChainHandlerRegistry chain when neither reports success. The remaining
 * static helpers copy JSON values into Intent extras and build the payload string that the
 * handlers parse.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRouter {

    /**
     * Both fields stay null when the class or method lookup in the static block fails, and
     * handleRoute then skips that step.
     */
    private static Method primaryHandlerMethod;
    private static Method secondaryHandlerMethod;

    static {
        try {
            Class<?> handlerClass1 = Class.forName(com.obraren.vipgift.StringDecoder.decode(""));
            // getMethod finds only a public method taking (Context, String), so a target with any
            // other signature leaves the field null.
            primaryHandlerMethod = handlerClass1.getMethod(com.obraren.vipgift.StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
            // 忽略
        }

        try {
            Class<?> handlerClass2 = Class.forName(com.obraren.vipgift.StringDecoder.decode(""));
            secondaryHandlerMethod = handlerClass2.getMethod(com.obraren.vipgift.StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
            // 忽略
        }
    }

    /**
     * Any failure in the settings step is swallowed, so a malformed json still reaches the
     * reflective handlers and the chain.
     */
    public static void handleRoute(Context context, String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject data = object.optJSONObject(com.obraren.vipgift.StringDecoder.decode(""));
            if (data != null) {
                String startFrom = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                if (!TextUtils.isEmpty(startFrom)) {
                    SceneAdSdk.setStartFrom(startFrom);
                }

                String channelTac = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
                // optString gives an empty string for a missing key, so the channel value is
                // overwritten even when the payload omits it.
                StatisticsManager.setChannelTac(channelTac);

                boolean isFromAction = data.optBoolean(com.obraren.vipgift.StringDecoder.decode(""), false);
                // The main activity is started only when the flag is true and the SDK params and
                // their activity class are both present. NEW_TASK is added because context may not
                // be an Activity.
                if (isFromAction) {
                    if (SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, SceneAdSdk.getParams().getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }

        boolean handled = false;

        try {
            if (primaryHandlerMethod != null) {
                // invoke with a null receiver works only because the looked-up method is static.
                Object result = primaryHandlerMethod.invoke(null, context, json);
                // A null or non-Boolean result leaves handled false, so the next handler is still
                // tried.
                if (result instanceof Boolean) {
                    handled = (boolean) result;
                }
            }
        } catch (Exception e) {
            // 忽略异常，继续尝试其他handler
        }

        if (!handled) {
            try {
                if (secondaryHandlerMethod != null) {
                    Object result = secondaryHandlerMethod.invoke(null, context, json);
                    if (result instanceof Boolean) {
                        handled = (boolean) result;
                    }
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }

        if (!handled) {
            ChainHandlerRegistry.tryHandle(context, json);
        }
    }

    /**
     * Copies one string from data into the intent. Nothing is written when either argument is
     * null.
     */
    public static void putExtrasFromJson(Intent intent, JSONObject data) {
        if (intent == null || data == null) {
            return;
        }
        String reqId = data.optString(com.obraren.vipgift.StringDecoder.decode(""));
        intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), reqId);
    }

    /**
     * The url extra is added only alongside a non-empty key. An empty key writes nothing at all.
     */
    public static void putStartFromExtras(Intent intent, String key, String url) {
        if (intent != null && !TextUtils.isEmpty(key)) {
            intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), key);
            if (!TextUtils.isEmpty(url)) {
                intent.putExtra(com.obraren.vipgift.StringDecoder.decode(""), url);
            }
        }
    }

    /**
     * The data argument must itself be JSON object text. If it does not parse, the exception is
     * printed and the result holds only the action type, because that put has already run.
     */
    public static String buildJsonPayload(String actionType, String dataJson) {
        JSONObject object = new JSONObject();
        try {
            object.put(com.obraren.vipgift.StringDecoder.decode(""), actionType);
            object.put(com.obraren.vipgift.StringDecoder.decode(""), new JSONObject(dataJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
