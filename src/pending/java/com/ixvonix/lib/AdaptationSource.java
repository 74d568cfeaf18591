/*
 * Reports a source's name and format support. create ORs three flag values and always sets 0x80,
 * so create(4, 8, 16) gives 28 | 128 = 156.
 */
package com.ixvonix.lib;

public interface AdaptationSource {
    static int create(int i, int i2, int i3) {
        return (i2 | 0 | i | i3) | 0x80;
    }

    int checkSupport(TrackFormat format) throws MediaException;

    String getName();

    int supportsMixedMimeTypeAdaptation() throws MediaException;
}
