/*
 * Provides two pairs of string ciphers that hold no state between calls, since each call builds
 * its own Cipher. Encrypt and Decrypt run AES in CBC mode with PKCS5 padding under a key string
 * from the caller and exchange Base64 text. ANOencrypt and ANOdecrypt run password-based DES keyed
 * by the fixed char array, salted with this device's ANDROID_ID and run for 20 iterations. A value
 * from ANOencrypt therefore decrypts only where the same ANDROID_ID is read, and both of these
 * methods report any failure as the string "Fail".
 */
package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.provider.Settings;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class EncryptDecrypt {
	protected static final String UTF8 = "utf-8";
	private static final char[] SEKRIT = { 'P', 'L', 'A', 'C', 'E', 'H',
			'O', 'L', 'D', 'E', 'R' };

	EncryptDecrypt() {

	}

	/*Normal decrypt method*/
	String Decrypt(String encryptedData, String secretKeyString)
			throws Exception {
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key is the first 16 UTF-8 bytes of the key string, padded with zeros. For example,
		// "abc" gives 3 bytes followed by 13 zeros, and a 20-byte string is cut to 16. The same
		// array is used as the IV, so Encrypt must derive it in exactly the same way.
		byte[] keyBytes = new byte[16]; // initialization vector should be same
										// as keyBytes
		byte[] b = secretKeyString.getBytes(UTF8);
		int len = b.length;
		if (len > keyBytes.length)
			len = keyBytes.length;
		System.arraycopy(b, 0, keyBytes, 0, len);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

		c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

		String base64Data = new String(encryptedData);
		// The input must be Base64 text. If the bytes do not decrypt and unpad under this key,
		// doFinal throws, and the exception passes to the caller.
		byte[] decordedValue = Base64.decodeBase64(base64Data
				.getBytes(UTF8));
		byte[] decryValue = c.doFinal(decordedValue);

		return new String(decryValue, UTF8);

	}

	/*Normal encrypt method*/
	String Encrypt(String data, String secretKeyString) throws Exception {
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] keyBytes = new byte[16]; // initialization vector should be same
										// as keyBytes
		byte[] b = secretKeyString.getBytes(UTF8);
		int len = b.length;
		if (len > keyBytes.length)
			len = keyBytes.length;
		System.arraycopy(b, 0, keyBytes, 0, len);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

		c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		byte[] plainText = data.getBytes(UTF8);
		byte[] cipherText = c.doFinal(plainText);

		// encodeBase64 without chunking gives a single line with no line breaks, which is what
		// Decrypt reads back.
		return new String(Base64.encodeBase64(cipherText), UTF8);
	}

	protected String ANOencrypt(String value, Context context) {
		try {
			// A null value is encrypted as an empty byte array, so it still yields a ciphertext
			// instead of failing.
			final byte[] bytes = value != null ? value.getBytes(UTF8)
					: new byte[0];
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(SEKRIT));
			Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");

			final String android_id = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

			// The salt is the ANDROID_ID bytes and the iteration count is 20, so ANOdecrypt must
			// use the same values.
			pbeCipher.init(
					Cipher.ENCRYPT_MODE,
					key,
					new PBEParameterSpec(android_id
							.getBytes(UTF8), 20));
			// NO_WRAP keeps the Base64 output on one line so it can be stored as a single
			// preference string.
			return new String(
					android.util.Base64.encode(pbeCipher.doFinal(bytes),
							android.util.Base64.NO_WRAP), UTF8);
		} catch (Exception e) {
			// Every exception is turned into the literal "Fail", which callers receive as if it
			// were a ciphertext.
			return "Fail";
		}

	}

	protected String ANOdecrypt(String cleartext, Context context) {
		try {
			// Flag 0 is Base64.DEFAULT. A null input decrypts an empty array.
			final byte[] bytes = cleartext != null ? android.util.Base64
					.decode(cleartext, 0) : new byte[0];
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(SEKRIT));
			Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");

			final String android_id = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			pbeCipher.init(
					Cipher.DECRYPT_MODE,
					key,
					new PBEParameterSpec(android_id
							.getBytes(UTF8), 20));
			return new String(pbeCipher.doFinal(bytes), UTF8);
		} catch (Exception e) {
			return "Fail";
		}

	}

}
