/*
 * Fetches a configuration object over HTTP from the SDK host and hands it to a NetCallback. One
 * shared instance is built lazily on the first getInstance call. fetchConfig appends a fixed path
 * to NetUrls.getHost and sends the request through the NetRequest builder. It maps the JSON reply
 * onto ConfigData with fastjson and reports the result through NetCallbackHelper.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetCallbackHelper;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrls;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class ConfigFetcher {
    private final Context appContext;
    private static final String CONFIG_PATH = StringDecoder.decode("");
    private static volatile ConfigFetcher instance;

    private ConfigFetcher(Context context) {
        // Only the application context is kept, so the long-lived shared instance holds no
        // reference to a caller's Activity.
        this.appContext = context.getApplicationContext();
    }

    public static ConfigFetcher getInstance(Context context) {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check inside the lock stops two threads from both creating
        // one. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (ConfigFetcher.class) {
                if (instance == null) {
                    instance = new ConfigFetcher(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(NetCallback<ConfigData> listener) {
        String url = NetUrls.getHost() + CONFIG_PATH;
        NetRequest.requestBuilder(appContext)
                .url(url)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // fastjson fills ConfigData by matching the reply's field names, so
                        // renamed server fields are silently left unset.
                        ConfigData configData = JSON.parseObject(response.toString(), ConfigData.class);
                        NetCallbackHelper.success(listener, configData);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A VolleyError need not carry a message, so the failure text passed on
                        // can be null.
                        NetCallbackHelper.failure(listener, error.getMessage());
                    }
                })
                .method(0).build().request();
    }
}
