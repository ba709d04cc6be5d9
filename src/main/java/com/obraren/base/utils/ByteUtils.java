package com.obraren.base.utils;

import java.nio.charset.StandardCharsets;

public class ByteUtils {

    /**
     * Invalid UTF-8 sequences become replacement characters rather than throwing.
     */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
