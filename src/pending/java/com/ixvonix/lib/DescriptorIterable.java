/*
 * Iterable of strings over a kotlinx SerialDescriptor that builds a new ElementNameIterator on
 * each iterator call, so every pass starts from the beginning.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterable implements Iterable<String>, KMappedMarker {
    public final SerialDescriptor descriptor;

    public DescriptorIterable(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    @NotNull
    public final Iterator<String> iterator() {
        return new ElementNameIterator(this.descriptor);
    }
}
