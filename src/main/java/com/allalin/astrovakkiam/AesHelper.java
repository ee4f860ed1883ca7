/*
 * Encrypts a text under a password and returns the ciphertext as uppercase hex. encryptToHex runs
 * three steps in order. generateKey turns the password bytes into a 128-bit AES key through a
 * seeded SHA1PRNG. aesEncrypt encrypts the text bytes with the provider's default "AES"
 * transformation. toHex encodes the result through appendHexByte.
 */
package com.allalin.astrovakkiam;

import android.os.Build;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

	/**
	 * Both strings become bytes through String.getBytes(), which uses the platform default
	 * charset. The hex result is twice as long as the ciphertext.
	 */
	public static String encryptToHex(String password, String text)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] encrypted = aesEncrypt(generateKey(password.getBytes()),
				text.getBytes());
		return toHex(encrypted);
	}

	/**
	 * A null array gives an empty string rather than an exception. Otherwise each byte becomes two
	 * characters, so {0x3C, -1} gives "3CFF".
	 */
	public static String toHex(byte[] bytes) {
		String strHex;
		if (bytes == null) {
			strHex = "";
		} else {
			StringBuffer sb = new StringBuffer(bytes.length * 2);
			for (int i = 0; i < bytes.length; i++)
				appendHexByte(sb, bytes[i]);
			strHex = sb.toString();
		}
		return strHex;
	}

	private static void appendHexByte(StringBuffer sb, byte value) {
		String hexDigits = "0123456789ABCDEF";
		// The 0xf mask after the shift keeps the high-nibble index in 0–15 even for negative
		// bytes, whose shift sign-extends. For example, -1 gives indices 15 and 15, so "FF".
		sb.append(hexDigits.charAt(value >> 4 & 0xf)).append(
				hexDigits.charAt(value & 0xf));
	}

	private static byte[] aesEncrypt(byte[] key, byte[] clear)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		return cipher.doFinal(clear);
	}

	/**
	 * The PRNG is seeded with the password bytes before it produces any output. It then drives a
	 * 128-bit key generation, so the returned array holds 16 bytes.
	 */
	private static byte[] generateKey(byte[] seed)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
		// From API level 17, SHA1PRNG is requested from the provider named "Crypto". Lower levels
		// take the default provider.
		if (Build.VERSION.SDK_INT >= 17) {
			sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		} else {
			sr = SecureRandom.getInstance("SHA1PRNG");
		}
		sr.setSeed(seed);
		kgen.init(128, sr);
		SecretKey sk = kgen.generateKey();
		return sk.getEncoded();
	}
}
