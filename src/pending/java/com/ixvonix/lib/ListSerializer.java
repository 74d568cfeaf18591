/*
 * kotlinx serializer for lists backed by ArrayList. a makes an empty ArrayList, b returns its
 * size, h returns the same list unchanged, and i inserts an element at an index. The descriptor
 * wraps the element serializer's descriptor.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ListSerializer<E> extends CollectionSerializer {
    @NotNull
    public final ListDescriptor descriptor;

    public ListSerializer(@NotNull KSerializer element) {
        super(element);
        // The descriptor is built once from the element descriptor and returned by every
        // getDescriptor call.
        this.descriptor = new ListDescriptor(element.getDescriptor(), 0);
    }

    @Override
    public final Object a() {
        return new ArrayList<>();
    }

    @Override
    public final int b(Object $this$collectionSize) {
        ArrayList it = (ArrayList) $this$collectionSize;
        Intrinsics.checkNotNullParameter(it, "<this>");
        return it.size();
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object g(Object $this$toBuilder) {
        Intrinsics.checkNotNullParameter(null, "<this>");
        throw null;
    }

    @Override
    public final Object h(Object $this$toResult) {
        ArrayList it = (ArrayList) $this$toResult;
        Intrinsics.checkNotNullParameter(it, "<this>");
        // No copy is made; the list that was filled is the result.
        return it;
    }

    @Override
    public final void i(int index, Object $this$insert, Object element) {
        ArrayList it = (ArrayList) $this$insert;
        Intrinsics.checkNotNullParameter(it, "<this>");
        // add shifts later elements right and throws IndexOutOfBoundsException for an index below
        // 0 or above the current size.
        it.add(index, element);
    }
}
