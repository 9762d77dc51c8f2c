/*
 * Wraps an input stream and converts its bytes to or from Base64 one group at a time. When
 * encoding, each group of up to three raw bytes becomes four output characters. When decoding,
 * each group of four significant characters becomes up to three bytes. The single-byte read
 * refills the group buffer whenever position is negative and then hands out its bytes, and the
 * array read is built on repeated single-byte reads. The option bits select the direction and line
 * breaking and are passed unchanged to the Base64 helpers.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Base64InputStream extends FilterInputStream {
    private int lineLength;
    private int options;
    private int position;
    private byte[] buffer;
    private boolean breakLines;
    private boolean encoding;
    private int bufferLength;
    private int numSigBytes;
    private byte[] decodabet;

    private Base64InputStream(InputStream inputStream) {
        this(inputStream, 0);
    }

    public Base64InputStream(InputStream inputStream, int i) {
        super(inputStream);
        this.options = i;
        // Bit 8 of the options adds a newline after every 76 output characters; it has an effect
        // only when encoding.
        this.breakLines = (i & 8) > 0;
        this.encoding = (i & 1) > 0;
        // The buffer holds one converted group: four characters when encoding, three bytes when
        // decoding.
        this.bufferLength = this.encoding ? 4 : 3;
        this.buffer = new byte[this.bufferLength];
        // A negative position means the buffer is empty and the next read must refill it.
        this.position = -1;
        this.lineLength = 0;
        this.decodabet = Base64.getDecodabet(i);
    }

    @Override
    public final int read() throws IOException {
        if (this.position < 0) {
            if (this.encoding) {
                byte[] input = new byte[3];
                int count = 0;
                int index = 0;
                // The loop stops early at end of input, so the last group may hold only one or two
                // bytes; count passes that size to the encoder.
                while (index < 3) {
                    int read = in.read();
                    if (read < 0) {
                        break;
                    }
                    input[index] = (byte) read;
                    index++;
                    count++;
                }
                if (count > 0) {
                    Base64.encode3to4(input, 0, count, this.buffer, 0, this.options);
                    this.position = 0;
                    // An encoded group always counts as four significant characters, even when it
                    // is a short final group.
                    this.numSigBytes = 4;
                } else {
                    return -1;
                }
            } else {
                byte[] input = new byte[4];
                int index;
                for (index = 0; index < 4; index++) {
                    int read;
                    // Skip white space and other characters below the valid range
                    do {
                        // The loop condition masks each byte to seven bits before indexing the
                        // table, so any input byte gives an index from 0 to 127.
                        read = in.read();
                    } while (read >= 0 && this.decodabet[read & 127] <= -5);
                    if (read < 0) {
                        break;
                    }
                    input[index] = (byte) read;
                }
                // A full group of four is decoded, and numSigBytes takes the decoded byte count;
                // if that count is below three, position stops short of bufferLength and every
                // later call returns -1.
                if (index == 4) {
                    this.numSigBytes = Base64.decode4to3(input, 0, this.buffer, 0, this.options);
                    this.position = 0;
                } else if (index != 0) {
                    // Input that ends after one to three significant characters cannot form a
                    // group, so it is rejected.
                    throw new IOException("Improperly padded Base64 input.");
                } else {
                    return -1;
                }
            }
        }
        if (this.position < 0) {
            throw new IOException("Error in Base64 code reading stream.");
        }
        int result;
        if (this.position >= this.numSigBytes) {
            result = -1;
        } else if (this.encoding && this.breakLines && this.lineLength >= 76) {
            // The newline is returned without using up a buffer byte: after 76 characters a 10
            // comes out and the count starts again.
            this.lineLength = 0;
            result = 10;
        } else {
            this.lineLength++;
            byte value = this.buffer[this.position++];
            // After the last byte of the group, position goes back to -1 so the next call refills
            // the buffer.
            if (this.position >= this.bufferLength) {
                this.position = -1;
            }
            result = value & 255;
        }
        return result;
    }

    /**
     * Fills the array through the single-byte read. It returns -1 only when nothing could be read,
     * otherwise the number of bytes read so far, which is short at end of stream; a length of 0
     * returns 0.
     */
    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int count = 0;
        while (count < length) {
            int read = read();
            if (read >= 0) {
                bytes[offset + count] = (byte) read;
                count++;
            } else if (count == 0) {
                return -1;
            } else {
                return count;
            }
        }
        return count;
    }
}
