/*
 * Declares one read into a byte array range, returning an int.
 */
package com.ixvonix.lib;

import java.io.IOException;

public interface ByteReader2 {
    int read(byte[] buf, int offset, int count) throws IOException;
}
