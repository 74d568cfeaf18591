/*
 * Abstract base for a coroutine-scoped pipeline that keeps a required context object, set once at
 * construction. Subclasses supply proceed, process and transform. Each takes a Continuation and
 * returns Object, which is how a Kotlin suspend function looks from Java.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class Pipeline<TSubject, TContext> implements CoroutineScope {

    @NotNull
    public final TContext context;

    public Pipeline(@NotNull TContext context) {
        // A null context is rejected with an exception before the final field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Nullable
    public abstract Object proceed(@NotNull Continuation<? super TSubject> continuation);

    @Nullable
    public abstract Object process(@NotNull TSubject subject, @NotNull Continuation<? super TSubject> continuation);

    @Nullable
    public abstract Object transform(@NotNull TSubject subject, @NotNull Continuation<? super TSubject> continuation);

}
