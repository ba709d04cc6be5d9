package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;
import com.obraren.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigDecoder {

    private static final String privateKey = StringDecoder.decode("");

    /**
     * 解析 adv config 数据
     */
    public static Map<String, List<String>> parseConfig(String advConfig) {
        Map<String, List<String>> slotIdMap = new HashMap<>();
        if (TextUtils.isEmpty(advConfig)) {
            return slotIdMap;
        }
        try {
            JSONObject advConfigJson = new JSONObject(advConfig);
            Iterator<String> keys = advConfigJson.keys();
            while (keys.hasNext()) {
                String adPosition = keys.next();
                String adData = advConfigJson.optString(adPosition);
                List<String> slotIds = new ArrayList<>();
                if (!TextUtils.isEmpty(adData)) {
                    // 解密操作
                    String decyltedBase64 = decryptConfig(adData);
                    if (!TextUtils.isEmpty(decyltedBase64)) {
                        slotIds.addAll(parseSlotIds(decyltedBase64));
                    }
                }
                slotIdMap.put(adPosition, slotIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return slotIdMap;
    }

    public static String decryptConfig(String adData) {
        return RSAUtils.decryptByPrivate(adData, privateKey);
    }


    /**
     * 解析 slotids 数据
     */
    private static List<String> parseSlotIds(String slotIdJson) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject slotidsJson = new JSONObject(slotIdJson);
            String firstSourceIds = slotidsJson.optString(StringDecoder.decode(""), "");
            String secondSourceIds = slotidsJson.optString(StringDecoder.decode(""), "");
            String thirdSourceIds = slotidsJson.optString(StringDecoder.decode(""), "");
            String fourthSourceIds = slotidsJson.optString(StringDecoder.decode(""), "");
            list.add(firstSourceIds);
            list.add(secondSourceIds);
            list.add(thirdSourceIds);
            list.add(fourthSourceIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void logDebugConfig(String config) {
        if (!SceneAdSdk.isDebug()) {
            return;
        }
        if (TextUtils.isEmpty(config)) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(config);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String adPosition = keys.next();
                String adData = json.optString(adPosition);//具体广告配置
                if (!TextUtils.isEmpty(adData)) {
                    // 解密操作
                    String decyltedBase64 = decryptConfig(adData);
                    JSONObject advConfigJson = new JSONObject(decyltedBase64);
                    json.put(adPosition, advConfigJson);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            json = new JSONObject();
        }

        String formatConfig = json.toString();
        LogUtils.logi(null, StringDecoder.decode("") + formatConfig);
    }
}
