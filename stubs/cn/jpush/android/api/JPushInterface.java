// Stand-in for JPush (not served; its service cannot run here): init registers the device with the registration id
// a test gives it, and there is none until then.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String givenRegistrationId;
    private static String registrationId;

    /** For tests: the id the push service hands the device when it registers. */
    public static void setRegistrationIdToGive(String id) {
        givenRegistrationId = id;
    }

    public static void init(Context context) {
        registrationId = givenRegistrationId;
    }

    public static String getRegistrationID(Context context) {
        return registrationId != null ? registrationId : "";
    }
}
