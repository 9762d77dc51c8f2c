/*
 * Encrypts and decrypts strings with AES and returns the ciphertext as Base64 text. The
 * constructor derives a 128-bit key from a SHA1PRNG generator seeded with the passphrase bytes and
 * prepares one cipher for each direction. encrypt and decrypt return null on any failure,
 * including when a constructor failure left the ciphers null.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public final class StringEncrypter {
    private Cipher encryptCipher;
    private SecretKeySpec secretKey;
    private Cipher decryptCipher;
    private String passphrase;
    private final String ALGORITHM = "AES";

    public StringEncrypter(String passphrase) {
        this.passphrase = passphrase;
        try {
            // getBytes with no charset uses the platform default, so the derived key depends on
            // it.
            byte[] bytes = this.passphrase.getBytes();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(this.ALGORITHM);
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.setSeed(bytes);
            keyGenerator.init(128, secureRandom);
            byte[] encoded = keyGenerator.generateKey().getEncoded();
            this.secretKey = new SecretKeySpec(encoded, this.ALGORITHM);
            this.encryptCipher = Cipher.getInstance(this.ALGORITHM);
            // Modes 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
            this.encryptCipher.init(1, this.secretKey);
            this.decryptCipher = Cipher.getInstance(this.ALGORITHM);
            this.decryptCipher.init(2, this.secretKey);
        } catch (Exception unused) {
        }
    }

    /**
     * Repeats the constructor's key derivation for a given seed and returns the raw key bytes.
     */
    private static byte[] getRawKey(byte[] seed) throws NoSuchAlgorithmException {
        KeyGenerator instance = KeyGenerator.getInstance("AES");
        SecureRandom instance2 = SecureRandom.getInstance("SHA1PRNG");
        instance2.setSeed(seed);
        instance.init(128, instance2);
        return instance.generateKey().getEncoded();
    }

    public final String encrypt(String str) {
        try {
            return Base64.encodeBytes(this.encryptCipher.doFinal(str.getBytes()));
        } catch (Exception unused) {
            return null;
        }
    }

    public final String decrypt(String str) {
        try {
            byte[] decode = Base64.decode(str);
            // Decrypted bytes become a String using the platform default charset.
            return new String(this.decryptCipher.doFinal(decode));
        } catch (Exception unused) {
            return null;
        }
    }
}
