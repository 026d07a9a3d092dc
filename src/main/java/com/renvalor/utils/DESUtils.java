/*
 * Decrypts Base64 DES cipher text into UTF-8 text. Each call builds its own key and Cipher, so
 * calls share no state.
 */
package com.renvalor.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for the pay data the server returns encrypted under the app's key (EnCryUtils.pub3).
 */
public class DESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private DESUtils() {
    }

    /**
     * Decrypts Base64 cipher text with DES/ECB/PKCS5Padding. The key is the first 8 UTF-8 bytes
     * of decryptKey (DESKeySpec ignores the rest).
     *
     * @return the plain text (UTF-8)
     * @throws Exception when the key is shorter than 8 bytes or the text does not decrypt
     */
    public static String decryptDES(String decryptString, String decryptKey) throws Exception {
        // With malformed Base64, android.util.Base64 throws IllegalArgumentException before any
        // key is built.
        byte[] encrypted = Base64.decode(decryptString, Base64.DEFAULT);
        SecretKey key = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(decryptKey.getBytes(UTF_8)));
        // In ECB with PKCS5 padding, the decoded cipher text must be a multiple of 8 bytes, or
        // doFinal throws IllegalBlockSizeException. A wrong key usually ends in
        // BadPaddingException.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(encrypted), UTF_8);
    }
}
