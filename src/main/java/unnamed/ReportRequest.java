package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class ReportRequest extends BaseNetController {
    protected ReportRequest(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void send(StringBuilder sb, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), sb.toString());
            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(success)
                    .fail(error)
                    .method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
