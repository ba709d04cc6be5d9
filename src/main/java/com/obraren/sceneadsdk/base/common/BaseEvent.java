package com.obraren.sceneadsdk.base.common;

/**
 * An event posted on the event bus: what happened, and the data that goes with it.
 */
public class BaseEvent<T> {

    /**
     * Stays 0, and data stays null, when the no-argument constructor is used.
     */
    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
