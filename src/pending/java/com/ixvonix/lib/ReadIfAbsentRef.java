/*
 * Function reference bound to an OptionalElementReader. For a descriptor and element index, it
 * returns true only when the element is not optional and its own descriptor is nullable. It stores
 * the same result in the reader's hasDefault.
 */
package com.ixvonix.lib;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReadIfAbsentRef extends FunctionReferenceImpl implements Function2 {
    public ReadIfAbsentRef(Object obj) {
        // Arity 2, the bound receiver, and the target's name and signature as required by
        // FunctionReferenceImpl. The descriptor string must keep matching readIfAbsent's
        // parameters.
        super(2, obj, OptionalElementReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
        // A non-numeric second argument throws ClassCastException here.
        int index = ((Number) obj2).intValue();
        boolean z;
        Intrinsics.checkNotNullParameter(serialDescriptor, "p0");
        OptionalElementReader optionalElementReader = (OptionalElementReader) this.receiver;
        // Optional elements give false. Required non-nullable elements give false. Required
        // nullable elements give true.
        if (serialDescriptor.isElementOptional(index) || !serialDescriptor.getElementDescriptor(index).isNullable()) {
            z = false;
        } else {
            z = true;
        }
        optionalElementReader.hasDefault = z;
        return Boolean.valueOf(z);
    }
}
