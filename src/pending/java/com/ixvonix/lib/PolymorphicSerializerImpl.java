/*
 * Serializer for values whose runtime type is some subclass of a given base class, identified by a
 * KClassReference. Its SerialDescriptor is built lazily by PolymorphicDescriptorFactory on the
 * first request, and its annotations list starts empty.
 */
package com.ixvonix.lib;

import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

public final class PolymorphicSerializerImpl<T> extends PolymorphicSerializerBase<T> {
    @NotNull
    public EmptyList annotations;
    @NotNull
    public final Lazy descriptor$delegate;

    @NotNull
    public final KClass<T> baseClass;

    public PolymorphicSerializerImpl(@NotNull KClassReference classReference) {
        this.baseClass = (KClass<T>) classReference;
        this.annotations = EmptyList.INSTANCE;
        // PUBLICATION mode may run the factory on several threads at once, but every caller gets
        // the first value stored.
        this.descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                new PolymorphicDescriptorFactory((PolymorphicSerializerImpl<Object>) this));
    }

    @Override
    @NotNull
    public final KClass<T> getBaseClass() {
        return this.baseClass;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor$delegate.getValue();
    }

    @Override
    @NotNull
    public final String toString() {
        // The result is this prefix, then the base class's string form, then a closing
        // parenthesis.
        StringBuilder builder = FileUtils.newStringBuilder("kotlinx.serialization.PolymorphicSerializer(baseClass: ");
        builder.append(this.baseClass);
        builder.append(')');
        return builder.toString();
    }
}
