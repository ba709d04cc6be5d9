package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class NotificationRequester extends BaseNetController {
    protected NotificationRequester(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    private static final String logTag = StringDecoder.decode("");

    void requestNotification(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder().url(url)
                    .json(jsonObject)
                    .success(listener)
                    .fail(errorListener)
                    .method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e){
            LogUtils.loge(logTag,e);
        }
    }
}
