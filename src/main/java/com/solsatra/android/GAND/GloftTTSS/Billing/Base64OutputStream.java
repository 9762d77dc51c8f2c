/*
 * Converts bytes written to it into Base64 text, or Base64 text into raw bytes, and writes the
 * result to the wrapped stream. Writes collect in a small chunk until a full group is ready, and
 * then the converted group goes out. flushBase64, which close calls, handles a partial final
 * group. Bit 1 of the options chooses encoding and bit 8 turns on line breaks, the same bits the
 * input stream reads.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream {
    private byte[] chunk;
    private boolean breakLines;
    private int position;
    private int options;
    private byte[] buffer;
    private int bufferLength;
    private boolean encoding;
    private int lineLength;
    private boolean suspended;
    private byte[] decodabet;

    private Base64OutputStream(OutputStream outputStream) {
        this(outputStream, 1);
    }

    public Base64OutputStream(OutputStream outputStream, int i) {
        super(outputStream);
        boolean z = true;
        this.breakLines = (i & 8) != 0;
        if ((i & 1) == 0) {
            z = false;
        }
        this.encoding = z;
        // When encoding, chunk collects three raw bytes; when decoding, it collects four
        // significant characters. The four-byte buffer is scratch space for the helpers.
        this.bufferLength = this.encoding ? 3 : 4;
        this.chunk = new byte[this.bufferLength];
        this.lineLength = 0;
        this.suspended = false;
        this.buffer = new byte[4];
        this.options = i;
        this.decodabet = Base64.getDecodabet(i);
    }

    /**
     * When encoding, a leftover partial group is encoded and written. When decoding, leftover
     * characters cannot form a full group, so an IOException is thrown.
     */
    private void flushBase64() throws IOException {
        if (this.position > 0) {
            if (this.encoding) {
                this.out.write(Base64.encode3to4(this.buffer, this.chunk, this.position, this.options));
                this.position = 0;
                return;
            }
            throw new IOException("Base64 input not properly padded.");
        }
    }

    /**
     * Flushing first makes sure a partial encoded group is written before later bytes pass through
     * unconverted.
     */
    private void suspendEncoding() throws IOException {
        flushBase64();
        this.suspended = true;
    }

    private void resumeEncoding() {
        this.suspended = false;
    }

    @Override
    public final void close() throws IOException {
        // Flushing before closing writes out the final partial group; clearing chunk and out
        // afterwards makes any later write fail.
        flushBase64();
        super.close();
        this.chunk = null;
        this.out = null;
    }

    @Override
    public final void write(int i) throws IOException {
        if (this.suspended) {
            // While suspended, bytes skip conversion completely.
            this.out.write(i);
        } else if (this.encoding) {
            byte[] target = this.chunk;
            int index = this.position;
            this.position = index + 1;
            target[index] = (byte) i;
            if (this.position >= this.bufferLength) {
                this.out.write(Base64.encode3to4(this.buffer, this.chunk, this.bufferLength, this.options));
                this.lineLength += 4;
                // Each group adds four characters, so with breaking on, a newline follows every
                // 19th group (19 × 4 = 76).
                if (this.breakLines && this.lineLength >= 76) {
                    this.out.write(10);
                    this.lineLength = 0;
                }
                this.position = 0;
            }
        } else if (this.decodabet[i & 127] > -5) {
            // Table values above -5 are collected into a group; a value of exactly -5 is dropped
            // silently, and any lower value is rejected below.
            byte[] target = this.chunk;
            int index = this.position;
            this.position = index + 1;
            target[index] = (byte) i;
            if (this.position >= this.bufferLength) {
                // Only the number of bytes that decode4to3 reports is written, so a group that
                // decodes short produces fewer than three bytes.
                this.out.write(this.buffer, 0, Base64.decode4to3(this.chunk, 0, this.buffer, 0, this.options));
                this.position = 0;
            }
        } else if (this.decodabet[i & 127] != -5) {
            throw new IOException("Invalid character in Base64 data.");
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        // In suspended mode the whole range goes to the wrapped stream in one write.
        if (this.suspended) {
            this.out.write(bytes, offset, length);
            return;
        }
        for (int i = 0; i < length; i++) {
            write(bytes[offset + i]);
        }
    }
}
