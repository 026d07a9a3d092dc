/*
 * Encrypts UTF-8 text under an RSA public key given as Base64 X.509. Long input is split into
 * padded blocks, and the result is one line of Base64. Key and Cipher are rebuilt per call, so no
 * state is shared.
 */
package com.renvalor.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key, for the Authorization and des-key headers.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtils() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with RSA/ECB/PKCS1Padding. Text longer than one block
     * (key size in bytes - 11, i.e. 117 for a 1024-bit key) is encrypted block by block and the
     * blocks are joined.
     *
     * @param publicKey the X.509 (SubjectPublicKeyInfo) key in Base64
     * @return the cipher text in Base64 without line breaks
     * @throws Exception when the key is not a valid RSA public key (a placeholder key included)
     */
    public static String encryptByPublicKey(String publicKey, String data) throws Exception {
        // The arguments are key first, then data, the reverse of RSAEncrypt.encryptByPrivateKey;
        // swapped arguments fail while the key is being decoded or parsed.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] plain = data.getBytes(Charset.forName("UTF-8"));
        // For a 1024-bit key, 200 bytes of text become blocks of 117 and 83 bytes, giving 2 × 128
        // = 256 bytes of cipher text. PKCS#1 padding is random, so the same text encrypts
        // differently on each call, and empty text gives "".
        int block = (key.getModulus().bitLength() + 7) / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += block) {
            out.write(cipher.doFinal(plain, offset, Math.min(block, plain.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
