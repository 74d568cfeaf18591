/*
 * Records bytes into a fixed 65536-byte circular array and overwrites the oldest bytes once it is
 * full; wrapped becomes true the first time writePos rolls back to zero.
 */
package com.ixvonix.lib;

public final class ByteRingBuffer {
    private static final int CAPACITY = 65536;  // 2^16 bytes
    private static final int MASK = CAPACITY - 1;
    public final byte[] buffer = new byte[CAPACITY];
    public int writePos = 0;
    public boolean wrapped = false;

    public final void write(byte b) {
        buffer[writePos] = b;
        int newPos = (writePos + 1) & MASK;
        if (!wrapped && newPos < writePos) {
            wrapped = true;
        }
        writePos = newPos;
    }
}
