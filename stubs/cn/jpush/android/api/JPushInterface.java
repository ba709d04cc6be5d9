// Stand-in for JPush (not served; its service cannot run here): the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /** @return the device's registration id; "" until JPush has registered it, which it never does here */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
