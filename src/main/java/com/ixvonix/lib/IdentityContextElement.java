package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A single context element that is its own key, so lookups with INSTANCE find it.
 */
public final class IdentityContextElement implements CancellationCause.Element, CancellationCause.Key<IdentityContextElement> {
    @NotNull
    public static final IdentityContextElement INSTANCE = new IdentityContextElement();

    /**
     * Folding visits only this element, so the operation runs exactly once.
     */
    @Override
    public final <R> R fold(R initial, @NotNull TwoArgFunction<? super R, ? super CancellationCause.Element, ? extends R> operation) {
        KotlinIntrinsics.checkNotNullParam(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    @Nullable
    public final <E extends CancellationCause.Element> E get(@NotNull CancellationCause.Key<E> key) {
        return CancellationCause.Element.DefaultImpls.get(this, key);
    }

    @Override
    @NotNull
    public final CancellationCause.Key<?> getKey() {
        return this;
    }

    @Override
    @NotNull
    public final CancellationCause minusKey(@NotNull CancellationCause.Key<?> key) {
        return CancellationCause.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    @NotNull
    public final CancellationCause plus(@NotNull CancellationCause cancellationCause) {
        KotlinIntrinsics.checkNotNullParam(cancellationCause, "context");
        return CancellationCause.DefaultImpls.plus(this, cancellationCause);
    }
}
