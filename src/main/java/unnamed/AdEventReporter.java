package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.net.NetRequester;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;
import com.obraren.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报
 */
public class AdEventReporter {

    private static volatile AdEventReporter instance;
    private NetRequester requestSender;
    private Context appContext;

    private AdEventReporter(Context context) {
        appContext = context.getApplicationContext();
        requestSender = new NetRequester(context.getApplicationContext());
    }

    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportLoadEvent(SceneAdRequest request, String urlTail, String id, int withAdTypeDivision, Map<String, Object> adInfosExtraData) {
        buildEvent(request.getAdSource(), urlTail, id, withAdTypeDivision, 0, request, adInfosExtraData);
    }

    public void reportLoadEventWithExtras(SceneAdRequest request, String urlTail, String id, int withAdTypeDivision, Map<String, Object> adInfosExtraData, Map<String, Object> extraData) {
        buildEventWithExtras(request.getAdSource(), urlTail, id, withAdTypeDivision, 0, request, adInfosExtraData, extraData);
    }

    public void reportFillEvent(SceneAdRequest request, String urlTail, String id, int withAdTypeDivision, Map<String, Object> adInfosExtraData) {
        buildEvent(request.getAdSource(), urlTail, id, withAdTypeDivision, 1, request, adInfosExtraData);
    }

    public void reportFillEventWithExtras(SceneAdRequest request, String urlTail, String id, int withAdTypeDivision, Map<String, Object> adInfosExtraData, Map<String, Object> extraData) {
        buildEventWithExtras(request.getAdSource(), urlTail, id, withAdTypeDivision, 1, request, adInfosExtraData, extraData);
    }

    public void reportShowEvent(int adSource, String urlTail, String adId, int division, Map<String, Object> extras) {
        buildEvent(adSource, urlTail, adId, division, 2, null, extras);
    }

    public void reportClickEvent(int adSource, String urlTail, String adId, int division, Map<String, Object> extras) {
        buildEvent(adSource, urlTail, adId, division, 3, null, extras);
    }

    public void reportCloseEvent(int adSource, String urlTail, String adId, int division, Map<String, Object> extras) {
        buildEvent(adSource, urlTail, adId, division, 4, null, extras);
    }

    public void reportCustomEvent(int adSource, String adId, int division, Map<String, Object> adInfosExtraData) {
        buildEvent(adSource, StringDecoder.decode(""), adId, division, 5, null, adInfosExtraData);
    }

    private void buildEvent(int adSource, String urlTail, String adId, int withAdTypeDivision, int eventType, SceneAdRequest request, Map<String, Object> adInfosExtraData) {
        buildEventWithExtras(adSource, urlTail, adId, withAdTypeDivision, eventType, request, adInfosExtraData, null);
    }

    private void buildEventWithExtras(int adSource, String urlTail, String adId, int withAdTypeDivision, int eventType, SceneAdRequest request, Map<String, Object> adInfosExtraData, Map<String, Object> extras) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adSource);


            jsonObject.put(StringDecoder.decode(""), urlTail);
            jsonObject.put(StringDecoder.decode(""), eventType);
            jsonObject.put(StringDecoder.decode(""), adId);
            jsonObject.put(StringDecoder.decode(""), withAdTypeDivision > 0 ? String.valueOf(withAdTypeDivision) : "");
            jsonObject.put(StringDecoder.decode(""), TextUtils.equals(urlTail, StringDecoder.decode("")) ?
                    StringDecoder.decode("") : StringDecoder.decode(""));
            if (request != null) {
                jsonObject.put(StringDecoder.decode(""), request.getRequestTag());
                jsonObject.put(StringDecoder.decode(""), request.getRequestSource());
            }
            if (adInfosExtraData != null) {
                for (Map.Entry<String, Object> entry : adInfosExtraData.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put(StringDecoder.decode(""), ServiceLocator.getService(ISdkConfigService.class).getCity());
            JSONObject extraJson = new JSONObject(extras);
            jsonObject.put(StringDecoder.decode(""), extraJson);
            final ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
            int adSuccessShowTimes = configService.getAdShowTimes(appContext);
            if (adSuccessShowTimes > 0) {
                jsonObject.put(StringDecoder.decode(""), adSuccessShowTimes);
            }
            int adClickTimes = configService.getAdClickTimes(appContext);
            if (adClickTimes > 0) {
                jsonObject.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(jsonObject, eventType);
    }

    private void sendEvent(JSONObject jsonObject, int eventType) {
        String eventKey = "";
        switch (eventType) {
            case 0:
                eventKey = StringDecoder.decode("");
                break;
            case 1:
                eventKey = StringDecoder.decode("");
                break;
            case 3:
                eventKey = StringDecoder.decode("");
                break;
            case 4:
                eventKey = StringDecoder.decode("");
                break;
            case 5:
                eventKey = StringDecoder.decode("");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventKey)) {
            return;
        }

        // 将额外数据的字段展开到顶层
        JSONObject extraJsonObject = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (extraJsonObject != null) {
            jsonObject.remove(StringDecoder.decode(""));
            try {
                for (Iterator<String> it = extraJsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    jsonObject.put(key, extraJsonObject.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ThirdPartyStatistics.getInstance().execUpload(appContext, eventKey, jsonObject);
    }

    private static void logError(VolleyError volleyError) {
        com.obraren.sceneadsdk.base.utils.log.LogUtils.loge(null, StringDecoder.decode("") + volleyError.getMessage());
    }

    private static void logInfo(JSONObject jsonObject) {
        LogUtils.logd(null, StringDecoder.decode(""));
    }

    public void reportEvent(int type, String name, String state, String msg, String sdkVersion) {
        requestSender.postEvent(type, name, state, msg, sdkVersion, jsonObject -> logInfo(jsonObject), volleyError -> logError(volleyError));
    }
}
