package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetJsonRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatRequest extends NetRequest {
    private final Response.Listener<JSONObject> successListener;
    private final Response.Listener<JSONObject> cacheListener;
    private JSONObject lastResponse;

    protected StatRequest(Builder builder) {
        super(builder.requestBuilder);
        successListener = builder.successListener;
        cacheListener = builder.cacheListener;
        responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (cacheListener != null) {
                    cacheListener.onResponse(lastResponse);
                }
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        };
    }

    @Override
    protected JSONObject buildParams() {
        return lastResponse = super.buildParams();
    }

    @Override
    protected Request<?> createRequest(final String url, JSONObject jsonObject) {
        NetJsonRequest jsonRequest = new NetJsonRequest(
                requestMethod,
                requestUrl,
                jsonObject,
                url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        notifySuccess(url, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        notifyError(url, volleyError);
                    }
                },
                requestTimeout
        );
        if (retryPolicy != null) {
            jsonRequest.setPolicy(retryPolicy);
        } else {
            jsonRequest.setPolicy(new DefaultRetryPolicy(30000, 0, 1));
        }
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
        if (arrayParams != null) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + arrayParams.toString());
        } else {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        }
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        return jsonRequest;
    }

    private void notifySuccess(String url, JSONObject response) {
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    private void notifyError(String url, VolleyError error) {
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public static class Builder {
        private final NetRequest.Builder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        public Builder(Context context) {
            requestBuilder = NetRequest.builder(context);
        }

        public Builder setPath(String path) {
            requestBuilder.setUrl(path);
            return this;
        }

        public Builder setParams(JSONObject params) {
            requestBuilder.setParams(params);
            return this;
        }

        public Builder setArrayParams(JSONArray params) {
            requestBuilder.setArrayParams(params);
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            requestBuilder.setErrorListener(errorListener);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy policy) {
            requestBuilder.setRetryPolicy(policy);
            return this;
        }

        public Builder setMethod(int method) {
            requestBuilder.setMethod(method);
            return this;
        }

        public Builder setTimeout(int timeout) {
            requestBuilder.setTimeout(timeout);
            return this;
        }

        Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public StatRequest build() {
            return new StatRequest(this);
        }
    }
}
