/*
 * Performs RSA with PKCS#1 v1.5 padding: UTF-8 text is encrypted under a Base64 PKCS#8 private
 * key, and Base64 cipher text is decrypted under a Base64 X.509 public key. Both methods split the
 * data into key-sized blocks and join the results. Keys and ciphers are rebuilt on every call, so
 * nothing is shared between calls.
 */
package com.renvalor.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The reverse direction of RSAUtils: the app encrypts with a private key (the one-time keys
 * fetched through getEncryptionKey) and reads values the server encrypted with its private key
 * (phone numbers) with the matching public key.
 */
public class RSAEncrypt {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private RSAEncrypt() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with the private key (RSA/ECB/PKCS1Padding, block by block
     * when longer than key size - 11 bytes).
     *
     * @param privateKey the PKCS#8 key in Base64
     * @return the cipher text in Base64 without line breaks
     * @throws Exception when the key is not a valid RSA private key (a placeholder key included)
     */
    public static String encryptByPrivateKey(String data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] plain = data.getBytes(UTF_8);
        // Each block is the modulus size in bytes minus the 11 bytes of PKCS#1 padding. For a
        // 2048-bit key that is 256 - 11 = 245, so 300 bytes of text are split into 245 + 55.
        int block = (key.getModulus().bitLength() + 7) / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each doFinal outputs one full modulus-size block, so the 300 bytes above become 512
        // bytes of cipher text. Empty data runs no block and returns "".
        for (int offset = 0; offset < plain.length; offset += block) {
            out.write(cipher.doFinal(plain, offset, Math.min(block, plain.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decrypts Base64 cipher text that was encrypted with the private key matching publicKey
     * (RSA/ECB/PKCS1Padding; cipher text longer than one key-size block is read block by block).
     *
     * @param publicKey the X.509 (SubjectPublicKeyInfo) key in Base64
     * @return the plain text (UTF-8)
     * @throws Exception when the key or the cipher text is not valid
     */
    public static String decryptByPublicKey(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // There is no -11 here: cipher blocks are always the full modulus size, such as 256 bytes
        // for a 2048-bit key.
        int block = (key.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 512 bytes of cipher text under a 2048-bit key take two doFinal calls of 256 bytes. Each
        // call removes its own padding.
        for (int offset = 0; offset < encrypted.length; offset += block) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
        }
        // The blocks are joined before UTF-8 decoding, so a multi-byte character split across two
        // blocks is still decoded whole.
        return new String(out.toByteArray(), UTF_8);
    }
}
