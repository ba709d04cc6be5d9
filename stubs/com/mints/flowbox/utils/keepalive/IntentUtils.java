// Stand-in for the outside keep-alive library's IntentUtils (not served): starts an activity from the
// application, as a new task.
package com.mints.flowbox.utils.keepalive;

import android.content.Intent;

import net.talrolor.AppContext;

public class IntentUtils {

    public static void startActivityNew(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }
}
