package com.obraren.vipgift;

/**
 * The code hides its own strings behind this call. They stay hidden: the argument comes back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns its argument as given, so each call site reads the same without the call.
     */
    public static String decode(String s) {
        return s;
    }
}
