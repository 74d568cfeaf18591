/*
 * Wraps a serialization descriptor as its nullable variant. Every structural query is delegated to
 * the wrapped descriptor, while isNullable is forced to true and the serial name gets a trailing
 * '?'. Equality and hashing follow the wrapped descriptor, so wrappers of equal descriptors are
 * interchangeable as map keys.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NullableSerialDescriptor implements SerialDescriptor, SerialNamesHolder {
    @NotNull
    public final SerialDescriptor original;
    /**
     * Built once at construction; for a wrapped name "Foo" this holds "Foo?".
     */
    @NotNull
    public final String serialName;
    /**
     * Computed once through AppLog.serialNamesOf, and serialNames returns this same set object
     * each time.
     */
    @NotNull
    public final Set<String> elementNames;

    public NullableSerialDescriptor(@NotNull SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        this.serialName = original.getSerialName() + '?';
        this.elementNames = AppLog.serialNamesOf(original);
    }

    @Override // com.ixvonix.lib.SerialNamesHolder
    @NotNull
    public final Set<String> serialNames() {
        return this.elementNames;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isNullable() {
        // Always true, whatever the wrapped descriptor reports.
        return true;
    }

    /**
     * Element lookups keep the wrapped indices, so index 0 here is index 0 of the original.
     */
    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementIndex(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.getElementIndex(name);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    /**
     * Equal only to another NullableSerialDescriptor whose wrapped descriptor is equal. The
     * identity check is just a shortcut for the same instance.
     */
    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NullableSerialDescriptor) {
            return Intrinsics.areEqual(this.original, ((NullableSerialDescriptor) obj).original);
        }
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final List<Annotation> getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final SerialKind getKind() {
        return this.original.getKind();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    @NotNull
    public final String getSerialName() {
        return this.serialName;
    }

    /**
     * Equal wrapped descriptors give equal hashes, matching equals. For example, a wrapped hash of
     * 2 gives 62, though 0 stays 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return this.original.hashCode() * 31;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isInline() {
        return this.original.isInline();
    }

    /**
     * Built from the wrapped descriptor's toString plus '?', so it need not match getSerialName.
     */
    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return this.original + "?";
    }
}
