/*
 * Lets a SerialDescriptor be walked with a for-each loop over SerialDescriptor elements; every
 * iterator call builds a fresh ElementIndexIterator, so separate loops run independently.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SerialDescriptorIterable implements Iterable<SerialDescriptor>, KMappedMarker {
    public final SerialDescriptor descriptor;

    public SerialDescriptorIterable(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
    }

    @Override
    @NotNull
    public final Iterator<SerialDescriptor> iterator() {
        return new ElementIndexIterator(descriptor);
    }
}
