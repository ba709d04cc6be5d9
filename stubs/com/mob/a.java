// Stand-in for MobTech's SDK (not served; called by its obfuscated names): a(enable, listener) would switch its
// app-to-app wake-up; b() tells whether it woke this app, which never happens here.
package com.mob;

public class a {

    public static void a(boolean enable, Object listener) {
    }

    public static boolean b() {
        return false;
    }
}
