package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetModel;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class RequestSender extends BaseNetModel {
    private final String tag = getClass().getSimpleName();

    public RequestSender(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // Create request body
            JSONObject object = new JSONObject();
            requestBuilder()
                    .url(url).json(object)
                    .success(listener).fail(errorListener)
                    .method(Request.Method.GET).build().request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }

    public void submitData(int actionType, int amount, String description,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // Create request body
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), actionType);
            if (amount > 0) {
                object.put(StringDecoder.decode(""), amount);
            }
            object.put(StringDecoder.decode(""), description);
            requestBuilder()
                    .url(url).json(object)
                    .success(listener).fail(errorListener)
                    .method(Request.Method.POST).build().request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }

    public void submitRecord(int mode, int coins, String metadata,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // Create request body
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), mode);
            object.put(StringDecoder.decode(""), coins);
            object.put(StringDecoder.decode(""), metadata);
            requestBuilder()
                    .url(url).json(object)
                    .success(listener).fail(errorListener)
                    .method(Request.Method.PUT).build().request();
        } catch (Exception e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }
}
