package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetUrlHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.vipgift.StringDecoder;

import java.net.URLEncoder;

import org.json.JSONObject;

public class UserAgentReporter extends BaseNetController {
    public UserAgentReporter(Context context) {
        super(context);
    }

    /**
     * 上报userAgent
     */
    public void reportUserAgent(Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {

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

    @Override protected String getUrl(String path) {
        return NetUrlHelper.buildUrl(NetUrlHelper.getHost(), getFunName(), path);
    }

    @Override protected String getFunName() {
        return StringDecoder.decode("");
    }

}
