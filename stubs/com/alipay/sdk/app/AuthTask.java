// Stand-in for Alipay's SDK (not served; Alipay cannot run here). Every authorization answers resultStatus 6001
// (cancelled), unless a test has set the answer with setAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** For tests: the result the next authorizations give; null makes them cancel again. */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * This returns at once and ignores showLoading, while Alipay's authV2 blocks until the user
     * has answered.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("memo", "cancelled");
        return cancelled;
    }
}
