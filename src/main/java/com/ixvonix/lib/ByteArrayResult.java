/*
 * Pairs a byte array with a separate length value; the constructor stores both as given, with no
 * copy and no check.
 */
package com.ixvonix.lib;

public final class ByteArrayResult {
    public final byte[] bytes;
    public final int length;


    public ByteArrayResult(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
