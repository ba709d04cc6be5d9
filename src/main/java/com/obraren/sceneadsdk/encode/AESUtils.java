package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /** A placeholder key, not the maker's. */
    private static final byte[] KEY = "PLACEHOLDER_KEY!".getBytes(StandardCharsets.UTF_8);

    /**
     * @return the text AES-encrypted (ECB, PKCS5 padding), Base64 without line breaks
     */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // SecretKeySpec accepts a key of any length, but init throws unless the key is 16, 24 or
        // 32 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the result on one line; a null text throws.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
