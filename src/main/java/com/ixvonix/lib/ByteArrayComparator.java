/*
 * Orders byte arrays by length first, so a shorter array always sorts before a longer one, and
 * only equal-length arrays are compared byte by byte.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj;
        byte[] bArr2 = (byte[]) obj2;
        if (bArr.length != bArr2.length) {
            // Lengths are non-negative, so this difference cannot overflow.
            return bArr.length - bArr2.length;
        }
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            byte b2 = bArr2[i];
            if (b != b2) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01 (1).
                return b - b2;
            }
        }
        return 0;
    }
}
