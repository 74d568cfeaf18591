/*
 * A mutable byte buffer: a fixed-size array plus a read/write position starting at zero.
 */
package com.ixvonix.lib;

public final class ByteArrayBuffer {
    public final byte[] data;
    public int position;

    public ByteArrayBuffer(int size) {
        this.data = new byte[size];
        this.position = 0;
    }
}
