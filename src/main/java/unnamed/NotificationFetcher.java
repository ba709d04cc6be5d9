package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.CallbackHelper;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.obraren.sceneadsdk.keeplive.data.NotificationBean;
import com.obraren.vipgift.StringDecoder;

import org.json.JSONObject;

public class NotificationFetcher {

    private volatile static NotificationFetcher instance;
    private final NotificationRequester requester;
    private Context appContext;

    private NotificationFetcher(Context context) {
        appContext = context.getApplicationContext();
        requester = new NotificationRequester(appContext);
    }

    public static NotificationFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationFetcher.class) {
                if (instance == null) {
                    instance = new NotificationFetcher(context);
                }
            }
        }

        return instance;
    }

    public void fetchNotification(final ResultCallback<NotificationBean> callback){


        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }


            public void handleResponse(JSONObject response) {
                NotificationBean notificationBean = JSON.parseObject(response.toString(), NotificationBean.class);


                if (callback == null) {
                    return;
                }
                if(notificationBean == null) {
                    CallbackHelper.notifyFail(callback, StringDecoder.decode(""));
                    return;
                }
                CallbackHelper.notifySuccess(callback, notificationBean);
            }


        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback == null) {
                    return;
                }
                CallbackHelper.notifyFail(callback, error.getMessage());

            }
        };

        requester.requestNotification(listener,errorListener);
    }
}
