/*
 * Thin wrapper around a Volley request that lets callers cancel one request or a whole list. Null
 * entries are skipped, and any exception from cancel is printed instead of thrown.
 */
package com.obraren.business.net;

import com.android.volley.Request;

import java.util.List;

public class CancelableRequest {

    private final Request request;

    public CancelableRequest(Request request) {
        this.request = request;
    }

    public static CancelableRequest wrap(Request request) {
        return new CancelableRequest(request);
    }

    public static void cancelAll(List<CancelableRequest> list) {
        // The list itself must not be null; null elements are skipped by cancelRequest.
        for (CancelableRequest cancelableRequest : list) {
            cancelRequest(cancelableRequest);
        }
    }

    public static void cancelRequest(CancelableRequest cancelableRequest) {
        if (null != cancelableRequest) {
            try {
                cancelableRequest.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancel() {
        request.cancel();
    }

}
