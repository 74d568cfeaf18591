/*
 * Range-decoder input that shifts bytes from a fixed buffer into code whenever range has grown too
 * small.
 */
package com.ixvonix.lib;

public final class ByteInputBuffer extends RangeDecoderBase {
    public final byte[] buffer = new byte[65531];
    /**
     * When position equals the buffer length, no unread bytes are left.
     */
    public int position = 65531;

    @Override
    public final void normalize() throws DecodeException {
        try {
            // Shifts in one byte only when the top byte of range is zero; for example, range
            // 0x00FFFFFF becomes 0xFFFFFF00. A read at or past the buffer end surfaces as
            // DecodeException.
            if ((this.range & (-16777216)) == 0) {
                this.code = (this.code << 8) | (this.buffer[this.position++] & 255);
                this.range <<= 8;
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new DecodeException();
        }
    }
}
