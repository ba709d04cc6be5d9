package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.b;
import com.obraren.vipgift.StringDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计
 */
public class StatsReporter {

    public static void reportBooleanMap(Context context, int versionCode, Map<String, Boolean> stringBooleanMap){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(versionCode));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            String stringValue = new JSONObject(stringBooleanMap).toString();
            jsonObject.put(StringDecoder.decode(""), stringValue);
            jsonObject.put(StringDecoder.decode(""), ReflectionUtils.getChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }

    public static void reportKeyValue(Context context, String key){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), ReflectionUtils.getChannel());
            jsonObject.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }


    public static void reportStringValue(Context context, String key){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), ReflectionUtils.getChannel());
            jsonObject.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }


    public static void reportBasic(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }

    public static void reportPluginUrls(Context context, List<PluginListBean> eventList){
        StringBuilder builder = new StringBuilder();
        for (PluginListBean item:eventList){
            builder.append(item.getUrl());
            builder.append(StringDecoder.decode(""));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") + builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }

    public static void reportListPair(Context context, List<String> sucessList, List<String> failedList){
        String sucess = joinList(sucessList);
        String failed = joinList(failedList);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") + sucess + StringDecoder.decode("") + failed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }


    private static String joinList(List<String> items){
        if (items != null && items.size()>0) {
            return Arrays.toString(items.toArray(new String[0]));
        }
        return "";
    }

    public static void reportEmptyEvent(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }

    public static void reportPluginUrlsFlagged(Context context, List<PluginListBean> eventList){
        StringBuilder builder = new StringBuilder();
        for (PluginListBean item:eventList){
            builder.append(item.getUrl());
            builder.append(StringDecoder.decode(""));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") );
            jsonObject.put(StringDecoder.decode(""), builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }


    public static void reportListWithFlag(Context context, List<String> eventList, boolean flag){
        StringBuilder builder = new StringBuilder();
        for (String item:eventList){
            builder.append(item);
            builder.append(StringDecoder.decode(""));
        }
        String customFlag = "";
        if (!flag && eventList!=null && eventList.size()>0){
            customFlag = StringDecoder.decode("");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") );
            jsonObject.put(StringDecoder.decode(""), builder.toString());
            jsonObject.put(StringDecoder.decode(""), customFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }

    public static void reportFixedEvent(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") );
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);

    }

    public static void reportStringEvent(Context context, String event){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), String.valueOf(ReflectionUtils.getVersionCode()));
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") );
            jsonObject.put(StringDecoder.decode(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.a(context).a(StringDecoder.decode(""), jsonObject);
    }
}
