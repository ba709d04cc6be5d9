/*
 * Builds one analytics event and turns it into JSON. The private constructor records the creation
 * time and a debug block. create then fills in the id, the type and three payload objects.
 * createFromAd derives those values from an AdEvent, using type "ad", an object of ad fields, a
 * merged extras object and no user info. toJson is the last step: it wraps every field, plus the
 * SDK's app info, under fixed keys.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class AnalyticsEvent {
    private String eventId;
    /**
     * Millisecond clock reading turned into a String by concatenation, so it serializes as text,
     * not as a number.
     */
    private String eventTime;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;
    private JSONObject debugInfo;

    /**
     * Only the factories call this, so time and debug info are fixed here. An event created early
     * and serialized later keeps its creation time.
     */
    private AnalyticsEvent() {
        eventTime = System.currentTimeMillis() + "";
        debugInfo = buildDebugInfo();
    }

    public static AnalyticsEvent create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.eventId = eventId;
        event.eventType = eventType;
        event.eventInfo = eventInfo;
        event.eventExt = eventExt;
        event.userInfo = userInfo;
        return event;
    }

    public static AnalyticsEvent createFromAd(AdEvent adEvent) {
        return create(adEvent.getEventId(), "ad", buildAdJson(adEvent), buildExtraJson(adEvent), null);
    }

    /**
     * All puts share one try. A failure on one key skips the later keys but still returns what was
     * already added. is_debug is stored as 1 or 0.
     */
    private JSONObject buildDebugInfo() {
        JSONObject debug = new JSONObject();
        try {
            debug.put("is_debug", DebugConfig.isDebug() ? 1 : 0);
            debug.put("self_aid", Constants.SELF_AID);
            // host_aid comes from a static call outside this class, inside the same guard.
            debug.put("host_aid", com.bytedance.applog.a.f());
        } catch (Throwable ignored) {
        }
        return debug;
    }

    /**
     * A null operate, adn, union type or first channel becomes an empty string, so those keys
     * always appear. if_price maps null to "", true to 1 and false to 0. The other getters are put
     * as returned, and org.json drops a key whose value is null.
     */
    private static JSONObject buildAdJson(AdEvent adEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statisticssdk_ad_id", adEvent.getAdId());
            jsonObject.put("ad_placement_id", adEvent.getPlacementId());
            jsonObject.put("ad_operate", adEvent.getOperate() == null ? "" : adEvent.getOperate());
            jsonObject.put("ad_type", adEvent.getAdType());
            jsonObject.put("ad_resource_type", adEvent.getResourceType());
            jsonObject.put("ad_adn", adEvent.getAdn() == null ? "" : adEvent.getAdn());
            jsonObject.put("if_price", adEvent.getIfPrice() == null ? "" : (adEvent.getIfPrice() ? 1 : 0));
            jsonObject.put("ad_price", adEvent.getPrice());
            jsonObject.put("ad_union_type", adEvent.getUnionType() == null ? "" : adEvent.getUnionType());
            jsonObject.put("ad_third_sdk_version", adEvent.getThirdSdkVersion());
            jsonObject.put("statisticssdk_first_channel", adEvent.getFirstChannel() != null ? adEvent.getFirstChannel() : "");
            jsonObject.put("statisticssdk_second_channel", adEvent.getSecondChannel());
        } catch (Exception ignored) {
        }

        // Logs the built fields under a fixed tag even if a put above failed part way.
        StatsLogger.log("UROIStatsSdk", "onAdEvent", jsonObject);

        return jsonObject;
    }

    /**
     * Ad extras go in first and common params second, so on a shared key the common params value
     * wins. For example, "ch"="a" from the ad and "ch"="b" from the params ends as "b". Each loop
     * has its own try, so a failure in the first loop still lets the second run.
     */
    private static JSONObject buildExtraJson(AdEvent adEvent) {
        Map<String, Object> adEventExt = adEvent.getExtra();
        Map<String, Object> applogExt = CommonParams.getParams();
        JSONObject ext = new JSONObject();
        try {
            if (adEventExt != null && adEventExt.size() > 0) {
                for (Map.Entry<String, Object> entry : adEventExt.entrySet()) {
                    ext.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            if (applogExt != null && applogExt.size() > 0) {
                for (Map.Entry<String, Object> entry : applogExt.entrySet()) {
                    ext.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }
        return ext;
    }

    /**
     * Rebuilt on every call. app_info is fetched fresh each time, while event_time and debug_info
     * stay as captured at construction. A null user_info, as from createFromAd, leaves its key
     * out.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_id_cp", eventId);
            jsonObject.put("event_type", eventType);
            jsonObject.put("event_info", eventInfo);
            jsonObject.put("event_ext", eventExt);
            jsonObject.put("user_info", userInfo);
            jsonObject.put("event_time", eventTime);
            jsonObject.put("debug_info", debugInfo);
            jsonObject.put("app_info", SdkInfo.getSdkInfo());
        } catch (Throwable ignored) {
        }
        return jsonObject;
    }
}
