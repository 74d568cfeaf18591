/*
 * Singleton coroutine context element that is its own key, so INSTANCE both identifies and is the
 * entry stored in a context. get and minusKey use the standard element defaults: get returns this
 * element only when asked for its own key, and minusKey with that key leaves an empty context,
 * otherwise this element. fold hands the accumulator and this single element to the operation
 * exactly once. plus merges another context through the default CoroutineContext rules.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityContextElement implements CoroutineContext.Element, CoroutineContext.Key<IdentityContextElement> {
    @NotNull
    public static final IdentityContextElement INSTANCE = new IdentityContextElement();

    @Override
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    @Nullable
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    @NotNull
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext cancellationCause) {
        Intrinsics.checkNotNullParameter(cancellationCause, "context");
        return CoroutineContext.DefaultImpls.plus(this, cancellationCause);
    }
}
