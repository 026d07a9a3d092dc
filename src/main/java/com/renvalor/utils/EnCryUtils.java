/*
 * Supplies key material to RSAUtils and DESUtils and produces random alphanumeric text. The text
 * comes from one SecureRandom shared by all callers.
 */
package com.renvalor.utils;

import java.security.SecureRandom;

/**
 * Keys and random text for the signed request headers (Authorization, nonce-str, des-key).
 */
public class EnCryUtils {

    /**
     * The app's DES key: sent to the server RSA-encrypted in the des-key header, and used by
     * DESUtils to read the encrypted pay data.
     */
    public static String pub3 = "YOUR_DES_KEY";

    /**
     * There are 62 symbols; nextInt(62) picks each with equal chance, giving about 5.95 bits of
     * randomness per character.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private EnCryUtils() {
    }

    /**
     * The server's RSA public key (Base64 X.509), used with RSAUtils.encryptByPublicKey.
     */
    public static String getPubStr() {
        return "YOUR_RSA_PUBLIC_KEY";
    }

    /**
     * A random text of length characters from 0-9, a-z and A-Z.
     */
    public static String getCharAndNumr(int length) {
        // The capacity is clamped because new StringBuilder with a negative size throws
        // NegativeArraySizeException. A negative length then gives "", since the loop never runs.
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
