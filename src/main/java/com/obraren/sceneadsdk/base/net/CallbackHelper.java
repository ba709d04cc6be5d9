package com.obraren.sceneadsdk.base.net;

import unnamed.ThreadUtils;

/**
 * Hands a request's outcome to its callback on the main thread.
 */
public class CallbackHelper {

    public static <T> void notifySuccess(ResultCallback<T> callback, T result) {
        // The callback runs later through the post, so a null callback throws there, not here.
        ThreadUtils.postOnMain(() -> callback.onSuccess(result), false);
    }

    public static <T> void notifyFail(ResultCallback<T> callback, String msg) {
        ThreadUtils.postOnMain(() -> callback.onFail(msg), false);
    }
}
