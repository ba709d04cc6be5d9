/*
 * Base for request managers. It keeps the application context and a shared Volley queue from
 * RequestQueues, lets subclasses supply the base URL, and cancels requests by tag until release
 * clears both fields.
 */
package com.obraren.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseRequestManager {

    /**
     * 请求队列
     */
    protected RequestQueue requestQueue;
    protected Context context;

    protected BaseRequestManager(Context context) {
        // Keeps the application context so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        requestQueue = RequestQueues.getRequestQueue(this.context);
    }

    /**
     * 获取请求的网址
     */
    protected abstract String getBaseUrl();


    protected String getUrl() {
        return getBaseUrl();
    }

    public void release() {
        if (null != requestQueue) {
            requestQueue = null;
        }
        context = null;
    }

    public void cancelRequests(Object tag){
        if (requestQueue!=null){
            requestQueue.cancelAll(tag);
        }
    }

}
