/*
 * Standard Base64 with the "+/" alphabet and "=" padding. A 128-entry table maps each byte back to
 * its 6-bit value, or to a negative marker for padding, white space and any other byte. encode3to4
 * and decode4to3 convert a single group of up to three bytes and four characters. encodeBytes and
 * decode run whole buffers through Base64OutputStream, built with 1 for encoding and 0 for
 * decoding.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class Base64 {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    // 6-bit value of each alphabet char, -1 for '=', -5 for white space, -9 for the rest
    private static final byte[] DECODABET = new byte[128];

    static {
        Arrays.fill(DECODABET, (byte) -9);
        DECODABET[' '] = DECODABET['\t'] = DECODABET['\r'] = DECODABET['\n'] = -5;
        DECODABET['='] = -1;
        for (int i = 0; i < 64; i++) {
            DECODABET[ALPHABET[i]] = (byte) i;
        }
    }

    private Base64() {
    }

    static byte[] getDecodabet(int options) {
        return DECODABET;
    }

    static byte[] encode3to4(byte[] b4, byte[] threeBytes, int numSigBytes, int options) {
        return encode3to4(threeBytes, 0, numSigBytes, b4, 0, options);
    }

    static byte[] encode3to4(byte[] src, int srcOffset, int numSigBytes, byte[] dest, int destOffset, int options) {
        int bits = 0;
        for (int i = 0; i < numSigBytes; i++) {
            // Packs up to three bytes into the top of a 24-bit value, and only numSigBytes + 1
            // characters carry data; e.g. "Ma" (0x4D, 0x61) with numSigBytes 2 gives "TWE=".
            bits |= (src[srcOffset + i] & 255) << (16 - 8 * i);
        }
        for (int i = 0; i < 4; i++) {
            dest[destOffset + i] = i <= numSigBytes ? ALPHABET[(bits >>> (18 - 6 * i)) & 63] : (byte) '=';
        }
        return dest;
    }

    static int decode4to3(byte[] src, int srcOffset, byte[] dest, int destOffset, int options) throws IOException {
        // count is the number of output bytes: "=" in third place means one, "=" in fourth place
        // two, otherwise three; count + 1 characters are read, so "TWE=" decodes T, W and E into
        // 'M' and 'a'.
        int count = src[srcOffset + 2] == '=' ? 1 : src[srcOffset + 3] == '=' ? 2 : 3;
        int bits = 0;
        for (int i = 0; i <= count; i++) {
            // Masking with 127 keeps the index inside the table; a negative entry among the data
            // characters throws, as does a single data byte whose fourth character is not "=".
            byte value = DECODABET[src[srcOffset + i] & 127];
            if (value < 0 || count == 1 && src[srcOffset + 3] != '=') {
                throw new IOException("Misplaced Base64 padding.");
            }
            bits |= value << (18 - 6 * i);
        }
        for (int i = 0; i < count; i++) {
            dest[destOffset + i] = (byte) (bits >>> (16 - 8 * i));
        }
        return count;
    }

    static String encodeBytes(byte[] source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Base64OutputStream encoder = new Base64OutputStream(out, 1);
            encoder.write(source, 0, source.length);
            encoder.close();
        } catch (IOException e) {
            // Wrapped in an unchecked exception, so encodeBytes declares no IOException.
            throw new IllegalStateException(e);
        }
        return new String(out.toByteArray());
    }

    static byte[] decode(String s) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Base64OutputStream decoder = new Base64OutputStream(out, 0);
        decoder.write(s.getBytes("US-ASCII"));
        decoder.close();
        return out.toByteArray();
    }
}
