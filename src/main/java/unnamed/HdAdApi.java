package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class HdAdApi extends BaseNetController {

    protected HdAdApi(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 请求广告 GET
     */
    protected void requestAd(String positionId,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode("") + positionId);
        JSONObject params = new JSONObject();
        requestBuilder()
                .url(url).json(params).success(listener).fail(errorListener).method(Request.Method.GET)
                .build()
                .request();
    }
}
