/*
 * Hashes text with MD5 and spells the 16-byte digest as hex, two characters per byte taken from
 * the HEX table, 32 in all.
 */
package com.telnozo.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private MD5() {
	}

	/**
	 * MD5 of the UTF-8 bytes of text as 32 lower-case hex digits, e.g. "123456" gives
	 * "e10adc3949ba59abbe56e057f20f883e".
	 */
	public static String Md5(String text) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Every Java and Android runtime has MD5.
			throw new IllegalStateException(e);
		}
		byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
		char[] out = new char[hash.length * 2];
		for (int i = 0; i < hash.length; i++) {
			// The high nibble comes first. The & 0x0f drops the sign bits that >> 4 keeps for
			// negative bytes: for byte 0xE1 (-31), >> 4 gives -2, and & 0x0f turns that into 14,
			// the digit 'e'.
			out[i * 2] = HEX[(hash[i] >> 4) & 0x0f];
			out[i * 2 + 1] = HEX[hash[i] & 0x0f];
		}
		return new String(out);
	}
}
