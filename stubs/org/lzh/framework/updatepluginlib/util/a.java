// Stand-in for the update-plugin library's context holder (not served; called by its obfuscated names):
// a() is the instance, c() the application context.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;

import net.talrolor.AppContext;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public Context c() {
        return AppContext.get();
    }
}
