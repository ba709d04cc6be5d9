package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.base.utils.UidUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;
import com.obraren.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表转成 {@link JSONObject} 工具类
 */
public final class StatJsonUtils {

    /**
     * 列表转成 {@link JSONObject}
     *
     * @param sendList   待发送的数据列表
     * @param uploadTime 写入每条数据参数中的时间
     * @return {@link JSONObject}，构建失败时为 {@code null}
     */
    public static JSONObject buildUploadPayload(List<Stat> sendList, long uploadTime) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            long serverTime = TimeUtils.getCurrentTime();
            String uid = UidUtils.getUid();
            JSONObject subJsonObj;
            for (Stat stat : sendList) {
                subJsonObj = new JSONObject();
                subJsonObj.put(StringDecoder.decode(""), stat.eventName);
                subJsonObj.put(StringDecoder.decode(""), stat.sessionId);
                JSONObject paramsJsonObj;
                if (TextUtils.isEmpty(stat.content)) {
                    paramsJsonObj = new JSONObject();
                } else {
                    paramsJsonObj = new JSONObject(stat.content);
                }
                paramsJsonObj.put(StringDecoder.decode(""), uid);
                paramsJsonObj.put(StringDecoder.decode(""), uploadTime);
                paramsJsonObj.put(StringDecoder.decode(""), stat.sessionId);
                subJsonObj.put(StringDecoder.decode(""), paramsJsonObj);
                subJsonObj.put(StringDecoder.decode(""), serverTime - stat.statCacheTime);
                jsonArray.put(subJsonObj);
            }
            jsonObject.put(StringDecoder.decode(""), jsonArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);
        }
        if (jsonObject.has(StringDecoder.decode(""))) {
            return jsonObject;
        }
        return null;
    }

    public static List<String> parseSessionIds(JSONObject stats) {
        if (stats == null) {
            return null;
        }
        JSONArray jsonArray = stats.optJSONArray(StringDecoder.decode(""));
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<String> sessionIds = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            String sessionId = jsonObject.optString(StringDecoder.decode(""));
            sessionIds.add(sessionId);
        }
        return sessionIds;
    }

    public static Handler createHandler(String name) {
        return createHandler(name, null);
    }

    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }

    public static Stat createStat(final String eventName, final JSONObject param) {
        final Stat stat = new Stat();
        stat.eventName = eventName;
        stat.content = param == null ? "" : param.toString();
        stat.statCacheTime = TimeUtils.getCurrentTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    public static void logError(String msg) {
    }
}
