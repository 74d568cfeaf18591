/*
 * Holds a color space, range, transfer code and optional HDR static info bytes, compared by
 * content and hashed once on first use. Static helpers map raw primaries and transfer codes to the
 * space and transfer values this class stores, and they return -1 for codes they do not list.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ColorInfo implements Bundleable2 {
    public static final ProxyCallback CREATOR = new ProxyCallback(15);
    /**
     * Field keys come from ArrayUtil.toKeyString with indices 0 to 3: space 0, range 1, transfer 2
     * and HDR info 3.
     */
    public static final String FIELD_COLOR_RANGE = ArrayUtil.toKeyString(1);
    public static final String FIELD_COLOR_SPACE = ArrayUtil.toKeyString(0);
    public static final String FIELD_COLOR_TRANSFER = ArrayUtil.toKeyString(2);
    public static final String FIELD_HDR_STATIC_INFO = ArrayUtil.toKeyString(3);
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    public final @Nullable byte[] hdrStaticInfo;
    /**
     * A value of 0 means the hash has not been computed yet, so a hash that works out to exactly 0
     * is recomputed on every call.
     */
    public int hashCodeCache;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, @Nullable byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo colorInfo = (ColorInfo) obj;
        // The byte arrays are compared by content, and two null arrays count as equal.
        if (!(this.colorSpace == colorInfo.colorSpace && this.colorRange == colorInfo.colorRange && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        if (this.hashCodeCache == 0) {
            // Example: space 1, range 2, transfer 3 and null info (Arrays.hashCode gives 0)
            // produce ((528*31+2)*31+3)*31 = 15731663.
            this.hashCodeCache = Arrays.hashCode(this.hdrStaticInfo) + ((((((527 + this.colorSpace) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31);
        }
        return this.hashCodeCache;
    }

    public static int primariesToColorSpace(int i) {
        // Code 1 maps to 1, 9 maps to 6, and 4 through 7 map to 2; for example, 5 gives 2 and 3
        // gives -1.
        if (i != 1) {
            if (i == 9) {
                return 6;
            }
            if (i == 4 || i == 5 || i == 6 || i == 7) {
                return 2;
            }
            return -1;
        }
        return 1;
    }

    public static int transferToColorTransfer(int i) {
        // Codes 1, 6 and 7 all map to 3, 16 maps to 6 and 18 maps to 7.
        if (i == 1) {
            return 3;
        }
        if (i == 16) {
            return 6;
        }
        if (i == 18) {
            return 7;
        }
        if (i == 6) {
            return 3;
        }
        if (i == 7) {
            return 3;
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderHelper.newBuilder("ColorInfo(");
        sb.append(this.colorSpace);
        sb.append(", ");
        sb.append(this.colorRange);
        sb.append(", ");
        sb.append(this.colorTransfer);
        sb.append(", ");
        // Only whether HDR info is present is printed, not its bytes.
        sb.append(this.hdrStaticInfo != null);
        sb.append(")");
        return sb.toString();
    }
}
