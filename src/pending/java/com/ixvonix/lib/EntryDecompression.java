package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Decompresses archive entries with the decompressor registered for their
 * compression method.
 */
public final class EntryDecompression {

    public static final DecompressorMap decompressors = new DecompressorMap();

    public static InputStream decompress(final String archiveName, final InputStream is,
                                         final long uncompressedSize, final ArchiveEntry entry, byte[] data)
        throws IOException {
        // The entry's method code is compared by content with Arrays.equals, because array
        // identity would never match.
        final byte[] methodCode = entry.data;
        // Look up the compression method whose code matches the entry's; null if none does.
        CompressionMethod m = null;
        for (CompressionMethod method : CompressionMethod.class.getEnumConstants()) {
            if (Arrays.equals(method.code, methodCode)) {
                m = method;
                break;
            }
        }

        // When no enum constant matches, m stays null and the map is queried with null. Both that
        // case and an unregistered method end in the IOException below.
        final Decompressor d =
            (Decompressor) decompressors.get(m);
        if (d != null) {
            return d.decompress(archiveName, is,
                uncompressedSize, entry, data);
        } else {
            throw new IOException("Unsupported compression method " +
                Arrays.toString(entry.data) + " used in " + archiveName);
        }
    }
}
