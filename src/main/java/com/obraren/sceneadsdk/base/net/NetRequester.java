package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the ad SDK's own events to its server.
 */
public class NetRequester extends BaseNetController {

    public NetRequester(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return "scenead-service";
    }

    /**
     * Sent as POST, with "phead" added by build().
     */
    public void postEvent(int type, String name, String state, String msg, String sdkVersion,
                          Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        try {
            // A null name, state, msg or sdkVersion is left out, because put with a null value
            // removes the key.
            JSONObject event = new JSONObject().put("type", type).put("name", name).put("state", state)
                    .put("msg", msg).put("sdkVersion", sdkVersion);
            requestBuilder().url(getUrl("/api/event/report")).json(event).success(success).fail(fail)
                    .method(Request.Method.POST).build().request();
        } catch (JSONException e) {
            // Nothing is sent, and neither listener is called.
            e.printStackTrace();
        }
    }
}
