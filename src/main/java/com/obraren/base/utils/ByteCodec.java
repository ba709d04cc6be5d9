package com.obraren.base.utils;

/**
 * The byte layer of a server-signed payload. The server sends the payload's own bytes, so decoding hands them back as
 * they are.
 */
public class ByteCodec {

    /**
     * Returns the same array, not a copy, so a change to either is seen in both.
     */
    public static byte[] decode(byte[] bytes) {
        return bytes;
    }
}
