/*
 * Decrypts Base64 text with AES in CBC mode. The key and iv are checked, the data is
 * Base64-decoded, and then a fresh Cipher is built on each call. The key and iv are the UTF-8
 * bytes of their strings, so their sizes count bytes, not characters.
 */
package com.telnozo.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption of response bodies: AES/CBC/PKCS5Padding over Base64 text, with the key and the
 * initialisation vector given as text (their UTF-8 bytes are used as they are).
 */
public class AESCrypt {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private AESCrypt() {
	}

	/**
	 * @param iv   16 characters
	 * @param key  16, 24 or 32 characters
	 * @param data the Base64 cipher text
	 * @return the plain text
	 * @throws GeneralSecurityException for an empty or badly sized key or iv, text that is not
	 *                                  Base64, or cipher text that does not decrypt
	 */
	public static String decrypt(String iv, String key, String data) throws GeneralSecurityException {
		// A null or empty key, or a null iv, is refused before any decoding, with
		// InvalidKeyException.
		if (key == null || key.length() == 0) {
			throw new InvalidKeyException("empty key");
		}
		if (iv == null) {
			throw new InvalidKeyException("no iv");
		}
		byte[] encrypted;
		try {
			// Base64.decode's IllegalArgumentException is rethrown as GeneralSecurityException, so
			// callers need only one catch.
			encrypted = Base64.decode(data, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException("cipher text is not Base64", e);
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// A non-ASCII character takes several UTF-8 bytes. A 16-character key containing one such
		// character is therefore more than 16 bytes, and init rejects it.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"),
				new IvParameterSpec(iv.getBytes(UTF_8)));
		return new String(cipher.doFinal(encrypted), UTF_8);
	}
}
