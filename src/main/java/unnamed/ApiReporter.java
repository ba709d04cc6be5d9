package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetUrlHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ApiReporter extends BaseNetController {

    public ApiReporter(Context context) {
        super(context);
    }

    /**
     * 上报userAgent
     */
    public void reportUserAgentWeb(Response.Listener<JSONObject> response,
                                   Response.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();

            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();

            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }

            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }

            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportUserAgentHttp(Response.Listener<JSONObject> response,
                                    Response.ErrorListener errorListener) {

        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();

            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();

            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }

            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告事件统计上报
     *
     * @param adEvent 广告事件
     */
    public void reportEvent(int adEvent, String status) {

        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), adEvent);
            jsonObject.put(StringDecoder.decode(""), status);

            requestBuilder()
                .url(url)
                .json(jsonObject)
                .success(response -> logEventResponse(adEvent, status, response))
                .fail(error -> logEventError(error))
                .method(Request.Method.POST)
                .build()
                .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logEventResponse(int adEvent, String status, JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adEvent + StringDecoder.decode("") + status + StringDecoder.decode(""));
    }

    private static void logEventError(VolleyError error) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
    }

    /**
     * 上报状态码
     *
     * @param code 状态码
     */
    public void reportStatus(int code) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), code);

            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response -> logStatusResponse(response))
                    .fail(error -> logStatusError(error))
                    .method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logStatusResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void logStatusError(VolleyError error) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
    }

    @Override protected String getUrl(String path) {
        return NetUrlHelper.buildUrl(NetUrlHelper.getHost(), getFunName(), path);
    }

    @Override protected String getFunName() {
        return StringDecoder.decode("");
    }
}
