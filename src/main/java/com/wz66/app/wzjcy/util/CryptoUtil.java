/*
 * Produces a salted SHA-512 fingerprint of a string as a 128-character lowercase hex string (64
 * bytes, two digits each). A missing algorithm is rethrown unchecked through RxJava's Exceptions.
 */
package com.wz66.app.wzjcy.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.exceptions.Exceptions;

public class CryptoUtil {

	/**
	 * Appended to the input before hashing, so changing it changes every digest produced.
	 */
	private static final String HASH_APPEND = "HASH_SALT_PLACEHOLDER";

	/** Salted SHA-512 digest, returned as lowercase hex. */
	public static String hash(final String raw) {
		try {

			final MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
			messageDigest.update((raw + HASH_APPEND).getBytes());
			final byte[] hash = messageDigest.digest();
			final StringBuilder hexString = new StringBuilder();
			// For example, byte 0x0A gives 10 + 256 = 266, hex "10a", kept as "0a"; byte -1 masks
			// to 255, gives "1ff", kept as "ff".
			for (byte aHash : hash) {
				// Adding 0x100 keeps a leading zero, which substring(1) then strips off the extra digit
				hexString.append(Integer.toString((0xFF & aHash) + 0x100, 16).substring(1));
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			// Wraps the checked exception in a RuntimeException, so callers don't declare it.
			throw Exceptions.propagate(e);
		}
	}
}
