package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.business.net.BusinessJsonRequest;
import com.obraren.business.net.NetRequestUtils;
import com.obraren.business.net.RequestQueues;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder;

/**
 * The ad SDK's requests: each names its function, and sends its JSON with the common parameters.
 */
public abstract class BaseNetController {

    protected final Context context;

    protected BaseNetController(Context context) {
        // Keeping only the application context lets a controller outlive the Activity that made it
        // without holding on to it.
        this.context = context.getApplicationContext();
    }

    /** The function's path on the server. */
    protected abstract String getFunName();

    /**
     * @return the server's base URL, then the function, then the path
     */
    protected String getUrl(String path) {
        // For example, base + "scenead-service" + "/api/event/report". Nothing is inserted between
        // the parts, so the path must start with a slash.
        return NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder();
    }

    public class RequestBuilder {
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * POST unless method() is called.
         */
        private int method = Request.Method.POST;

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        /** Adds the common parameters ("phead") to the JSON. */
        public RequestBuilder build() {
            // A request built without JSON still sends the common parameters, in a fresh object.
            json = json == null ? new JSONObject() : json;
            try {
                json.put("phead", NetRequestUtils.getCommonParams(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * build() must run before this, or the request carries no common parameters.
         */
        public void request() {
            BusinessJsonRequest request = new BusinessJsonRequest(method, url, json, success, fail);
            request.setJsonContentType(true);
            RequestQueues.getRequestQueue(context).add(request);
        }
    }
}
