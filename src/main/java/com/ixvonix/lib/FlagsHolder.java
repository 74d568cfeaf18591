package com.ixvonix.lib;

/**
 * Base class for classes that holds flags in a bitmap (or bitmask).
 * <p>
 * Provides {@link #flags} field and some utility functions to set or check flags.
 */
public abstract class FlagsHolder {
    /**
     * Bitmap of flags, set through {@link #addFlags}.
     */
    public int flags;

    /**
     * Sets the specified flag (or bitmask values).
     *
     * @param mask flag(-s) to set
     */
    public final void addFlags(int mask) {
        // Only ORs bits in; this method never clears a bit.
        this.flags = mask | this.flags;
    }

    /**
     * True only when every bit of mask is set, so a zero mask always gives true.
     */
    public final boolean hasFlags(int mask) {
        return ((this.flags & mask) == mask);
    }

    public final boolean isTopFlagSet() {
        // Integer.MIN_VALUE has only the sign bit set, 0x80000000.
        return hasFlags(Integer.MIN_VALUE);
    }
}
