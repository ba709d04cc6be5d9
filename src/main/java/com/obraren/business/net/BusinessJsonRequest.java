/*
 * Volley JSON request that parses the body into a JSONObject, then checks the result envelope
 * before callers see it. Only a result.status of 1 with errorcode 0 reaches the success listener;
 * anything else becomes a CommonServerError on the error listener. Each delivered response and
 * server error is recorded with CrashReporter, and debug builds also log slow responses and
 * errors. Requests never retry and time out after ten seconds. createJsonRequest also marks the
 * body with a JSON content type instead of form encoding.
 */
package com.obraren.business.net;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.base.utils.ByteUtils;
import com.obraren.business.crashreport.CrashReporter;
import com.obraren.business.utils.ContextHolder;
import com.obraren.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.ToastUtils;

public class BusinessJsonRequest extends JsonObjectRequest{

    public static final int STATUS_SUCCESS = 1;


    private String url;
    /**
     * Request body as text, kept for error reports and crash records; a null body is recorded as
     * an empty object.
     */
    private String params;
    private boolean jsonContentType = false;

    public BusinessJsonRequest(int method, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
        this.url = url;
        this.params = (jsonObject != null ? jsonObject : new JSONObject()).toString();
        setRetryPolicy();
    }

    public BusinessJsonRequest(String url, JSONObject jsonObject, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.url = url;
        JSONObject p = jsonObject != null ? jsonObject : new JSONObject();
        this.params = p.toString();
        LogUtils.d(p.toString());
        setRetryPolicy();
    }

    public static BusinessJsonRequest createJsonRequest(String url, JSONObject jsonObject,
                                                        Response.Listener<JSONObject> listener,
                                                        Response.ErrorListener errorListener) {
        BusinessJsonRequest jsonRequest = new BusinessJsonRequest(url, jsonObject, listener, errorListener);
        jsonRequest.setJsonContentType(true);
        return jsonRequest;
    }

    private void setRetryPolicy() {
        // A 10 000 ms timeout, 0 retries and a backoff multiplier of 0, so a failed attempt is
        // reported once and not repeated.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                10 * 1000,
                0,
                0);
        setRetryPolicy(retryPolicy);
    }

    public void setJsonContentType(boolean jsonContentType) {
        this.jsonContentType = jsonContentType;
    }

    @Override
    public String getBodyContentType() {
        if (jsonContentType) {
            // Without setJsonContentType(true), the header says form-encoded; only
            // createJsonRequest switches it.
            return "application/json;charset=" + getParamsEncoding();
        }
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        try {
            // Any failure, whether from decoding the bytes or from a body that is not a JSON
            // object, is returned as a ParseError instead of being thrown.
            String jsonString = ByteUtils.bytesToString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    protected void handleJsonResponse(JSONObject response) {
        try {
            LogUtils.d(response.toString());

            boolean success = false;
            // getJSONObject throws when result is missing, which lands in the catch and is
            // delivered as a ParseError. A missing status reads as 0 and fails the check.
            JSONObject result = response.getJSONObject("result");
            int status = result.optInt("status");
            int errorCode = result.optInt("errorcode",0);
            if (status == STATUS_SUCCESS && errorCode==0) {
                success = true;
            }
            if (success) {
                // Calls the superclass directly because this class's own deliverResponse routes
                // back into this method.
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildServerError(url,params,response,result,status);
                // Goes straight to the superclass, so this server error skips the debug logging in
                // this class's deliverError.
                super.deliverError(error);
            }
            if (AppContextHolder.isDebug()) {
                // costTime is read from the response body, not measured here; for example, 800 is
                // logged and 500 is not.
                int costTime = response.optInt("costTime");
                if (costTime > 500) {
                    Log.i("cjm", "接口太慢：" + costTime + "   " + getUrl());
                }
            }
            CrashReporter.getInstance().recordResponse(url,params,response);

        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        handleJsonResponse(response);
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // The listener gets the error first; debug builds then log and record the URL, body and
        // error.
        super.deliverError(volleyError);
        if (AppContextHolder.isDebug()) {
            String error = String.format("RequestUrl:\n%s\n\nRequestHeaders:\n%s\n\nVolleyError:\n%s",
                    url, params, volleyError.toString());
            Logger.log(error);
            CrashReporter.getInstance().recordRequestError(url, error);
        }
    }


    /**
     * Takes errorcode and msg from result, and only errorcode 4 also shows msg as a toast here.
     * The whole response is recorded with CrashReporter.
     */
    public static CommonServerError buildServerError(String url, String params,
            JSONObject resp, JSONObject result, int status) {
        int errorCode = result.optInt("errorcode");
        String errorMsg = result.optString("msg");
        if (errorCode == 4) {
            ToastUtils.showToast(ContextHolder.getContext(), errorMsg);
        }
        CommonServerError serverError = new CommonServerError("service error, result:"
                + result.toString());
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMsg);
        if (AppContextHolder.isDebug()) {
            Log.i("cjm", "接口报错：" + errorCode + "   " + errorMsg + "   " + url);
        }
        CrashReporter.getInstance().recordServerError(url, params, resp);
        return serverError;
    }
}
