package com.obraren.business.net;

import com.android.volley.VolleyError;

/**
 * A response the server answered with a failed status or an error code.
 */
public class CommonServerError extends VolleyError {

    /**
     * status and errorCode stay 0 until set.
     */
    private int status;
    private int errorCode;
    private String message;

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Returns only the value from setMessage, not the detail given to the constructor. It is
        // null until set.
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
