package com.obraren.sceneadsdk.base.net;

/**
 * The outcome of a request: its parsed result, or why it failed.
 */
public interface ResultCallback<T> {

    /**
     * CallbackHelper delivers both of these methods through a main-thread post.
     */
    void onSuccess(T result);

    void onFail(String msg);
}
