/*
 * Read-only iterator over a serial descriptor's elements. It counts down from the descriptor's e()
 * and yields d(index) for the indexes in ascending order.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ElementIndexIterator
implements Iterator,
KMappedMarker {
    public final SerialDescriptor descriptor;
    public int remaining;

    public ElementIndexIterator(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
        this.remaining = serialDescriptor.e();
    }

    @Override
    public boolean hasNext() {
        int n = this.remaining;
        if (n > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object next() {
        SerialDescriptor serialDescriptor = this.descriptor;
        // The post-decrement turns the countdown into an index: with e() = 3, successive calls
        // pass 0, 1 and 2, and remaining reaches 0.
        int n = this.remaining--;
        return serialDescriptor.d(serialDescriptor.e() - n);
    }

    @Override
    public void remove() {
        // Removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
