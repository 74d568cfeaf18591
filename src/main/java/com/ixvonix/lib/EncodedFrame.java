/*
 * Mutable holder for one encoded sample's bytes, its timing in microseconds, and codec
 * configuration bytes.
 */
package com.ixvonix.lib;

public final class EncodedFrame {
    public byte[] data;
    public long presentationTimeUs;
    public long durationUs;
    public byte[] codecConfig;
}
