package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetModel;
import com.obraren.vipgift.StringDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseNetModel {

    private final static String submitUrl = StringDecoder.decode("");

    private final static String fetchUrl = StringDecoder.decode("");

    private final static String claimUrl = StringDecoder.decode("");

    private final static String batchUrl = StringDecoder.decode("");

    protected ApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void submitInfo(String id, String nickName, String avatar, String extra,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), id);
            object.put(StringDecoder.decode(""), nickName);
            object.put(StringDecoder.decode(""), avatar);
            object.put(StringDecoder.decode(""), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(submitUrl)).json(object)
                .success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }

    public void fetchInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getNewUrl(fetchUrl)).json((JSONObject) null)
                .success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }

    public void claimReward(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getNewUrl(claimUrl)).json((JSONObject) null)
                .success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }

    public void submitBatch(Map<String, String> infoMap,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray array = new JSONArray();
        for(Map.Entry<String, String> entry : infoMap.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(""), entry.getKey());
                item.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(item);
        }
        requestBuilder()
                .url(getNewUrl(batchUrl)).jsonArray(array)
                .success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }
}
