/*
 * A job node that runs its cancellation callback at most once, however often it is handled. An
 * atomic field updater flips the volatile _invoked flag from 0 to 1, and only the caller that wins
 * that compare-and-set invokes onCancel with the cause.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler extends BaseJobNode {
    @NotNull
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    private volatile int _invoked;
    @NotNull
    public final Function1<Throwable, Unit> onCancel;

    public InvokeOnceHandler(@NotNull Function1<? super Throwable, Unit> onCancel) {
        this.onCancel = (Function1<Throwable, Unit>) onCancel;
    }

    @Override
    public final void handle(@Nullable Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            onCancel.invoke(cause);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // The function-style entry point casts the argument to Throwable and goes through handle,
        // so a null cause is passed on unchanged.
        handle((Throwable) p1);
        return Unit.INSTANCE;
    }
}
