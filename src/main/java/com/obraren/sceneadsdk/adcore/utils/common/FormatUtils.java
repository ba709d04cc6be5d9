package com.obraren.sceneadsdk.adcore.utils.common;

import java.util.Locale;

public class FormatUtils {

    /**
     * @return the byte count in megabytes, with the given number of decimals, such as "1.5M"
     */
    public static String format(long bytes, int decimals) {
        // Divides by 1024 twice: 1572864 bytes with 1 decimal gives "1.5M".
        return String.format(Locale.US, "%." + decimals + "fM", bytes / 1024f / 1024f);
    }
}
