/*
 * Holds buffers borrowed from a BufferRecycler on behalf of one owner, together with an encoding
 * and a flag set at construction.
 */
package com.ixvonix.lib;

public final class BufferHolder {
    public final Object owner;

    public TextEncoding encoding;
    public char[] charBuffer;
    public final BufferRecycler pools;
    public byte[] bytesLegacy2;
    public final boolean trackAllocations;
    public byte[] bytesLegacy;
    public char[] charBuffer2;

    public BufferHolder(BufferRecycler bufferRecycler, Object obj, boolean z) {
        this.pools = bufferRecycler;
        this.owner = obj;
        this.trackAllocations = z;
    }

    /**
     * Guards allocation methods: a non-null field means a buffer was already taken, so a second
     * allocation throws instead of replacing it.
     */
    public static void checkNotAllocated(Object obj) {
        if (obj != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
        }
    }

    /**
     * Accepts the buffer handed out earlier, or a replacement at least as long as it. The field is
     * cleared and the buffer is stored in slot 0 of the recycler.
     */
    public final void releaseBuffer(byte[] bArr) {
        if (bArr != this.bytesLegacy) {
            if (bArr.length < this.bytesLegacy.length) {
                throw new IllegalArgumentException("Trying to release buffer smaller than original");
            }
        }
        this.bytesLegacy = null;
        this.pools.slots.set(0, bArr);
    }
}
