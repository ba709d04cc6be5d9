package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

abstract class BaseStatSender extends BaseNetController implements EventSink, JsonCallback {

    private final RetryUploader statCache;

    protected BaseStatSender(Context context) {
        super(context);
        statCache = new RetryUploader(this);
    }

    @Override
    protected final String getFunName() {
        return StringDecoder.decode("");
    }

    protected abstract String getBaseUrl();

    @Override
    public void onResult(JSONObject json) {
        newRequestBuilder()
                .setPath(getBaseUrl())
                .setParams(json)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                    }
                })
                .build()
                .send();
    }

    @Override
    public void flush() {
        statCache.flush();
    }

    @Override
    public final void record(String event, JSONObject data) {
        statCache.save(event, data);
    }

    protected final StatRequest.Builder newRequestBuilder() {
        return new StatRequest.Builder(mContext)
                .setCacheListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        statCache.submit(json);
                    }
                });
    }
}
