package com.obraren.sceneadsdk.adcore.core.bean;

/**
 * Why an ad was not shown.
 */
public class ErrorInfo {

    private final String message;

    /**
     * AdWorker.show passes AdWorker.NO_FILL as the message.
     */
    public ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
