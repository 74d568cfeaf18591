/*
 * SerialDescriptor that builds its real descriptor only when first needed, through a Kotlin lazy
 * over the given initializer, and forwards element and naming queries to it. Nullability, inline
 * status and annotations are answered locally without creating the delegate.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazySerialDescriptor implements SerialDescriptor {
    /**
     * Holds the initializer until first access, after which every call reuses the one stored
     * descriptor; LazyKt.lazy synchronizes that first initialization.
     */
    @NotNull
    public final Lazy lazyDelegate;

    public final SerialDescriptor getDelegate() {
        return (SerialDescriptor) lazyDelegate.getValue();
    }

    public LazySerialDescriptor(Function0<? extends SerialDescriptor> initializer) {
        this.lazyDelegate = LazyKt.lazy(initializer);
    }

    /**
     * Returns false without creating the delegate, as do isInline and getAnnotations.
     */
    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public int getElementIndex(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return getDelegate().getElementIndex(name);
    }

    @Override
    @NotNull
    public SerialDescriptor getElementDescriptor(int index) {
        return getDelegate().getElementDescriptor(index);
    }

    @Override
    public int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    @NotNull
    public String getElementName(int index) {
        return getDelegate().getElementName(index);
    }

    @Override
    @NotNull
    public List<Annotation> getElementAnnotations(int index) {
        return getDelegate().getElementAnnotations(index);
    }

    @Override
    @NotNull
    public List<Annotation> getAnnotations() {
        // Always empty, even when the delegate carries annotations.
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isElementOptional(int index) {
        return getDelegate().isElementOptional(index);
    }

    @Override
    @NotNull
    public SerialKind getKind() {
        // Kind and serial name both force creation of the delegate.
        return getDelegate().getKind();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    @NotNull
    public String getSerialName() {
        return getDelegate().getSerialName();
    }
}
