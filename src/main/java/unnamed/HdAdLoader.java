package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdDataImpl;
import com.obraren.sceneadsdk.base.net.NetClient;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class HdAdLoader {

    private static final String LOG_TAG = StringDecoder.decode("");

    private static volatile HdAdLoader sInstance;

    private final HdAdApi mApi;

    private Context mContext;

    private HdAdLoader(Context context) {
        mContext = context.getApplicationContext();
        mApi = new HdAdApi(mContext);
    }

    public static HdAdLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HdAdLoader.class) {
                if (sInstance == null) {
                    sInstance = new HdAdLoader(context);
                }
            }
        }

        return sInstance;
    }

    public void requestAd(String positionId, final HdAdCallback callback) {
        mApi.requestAd(positionId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HdAdBean bean = JSON.parseObject(response.optString(StringDecoder.decode("")), HdAdBean.class);
                if (null == bean) {
                    notifyFailure(callback, StringDecoder.decode(""));
                    return;
                }

                if (TextUtils.isEmpty(bean.getJumpProtocol())) {
                    notifyFailure(callback, StringDecoder.decode(""));
                    return;
                }

                if (callback != null) {
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            HdAdDataImpl data = new HdAdDataImpl(bean, callback);
                            callback.onSuccess(data);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFailure(callback, error.getMessage());
            }
        });
    }

    private void notifyFailure(HdAdCallback callback, final String message) {
        LogUtils.logi(null, message);

        if (callback == null) {
            return;
        }

        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
            }
        });
    }

    /**
     * 广告上报 GET
     */
    public void ping(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        NetClient netClient = NetClient.getInstance(mContext);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                new JSONObject(),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logi(LOG_TAG, StringDecoder.decode(""));
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logi(LOG_TAG, StringDecoder.decode("") + error.getMessage());
                    }
                });

        netClient.add(request);
    }
}
