/*
 * Adapts a Throwable handler into a cancellation callback. invoke casts its argument to Throwable,
 * passes it through onCancel to the handler, and returns Unit.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel extends AbstractUiModel {

    @NotNull
    public final Function1<Throwable, Unit> handler;


    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> handler) {
        super();

        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public final void onCancel(@Nullable Throwable ctx) {
        this.handler.invoke(ctx);
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a Throwable throws ClassCastException here; null passes through
        // to the handler.
        onCancel((Throwable) value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces "InvokeOnCancel[", the handler class's simple name, '@', the identity hash from
        // SvgPaintParser, and ']'.
        StringBuilder sb = StringBuilderHelper.of("InvokeOnCancel[");
        sb.append(this.handler.getClass().getSimpleName()).append('@').append(SvgPaintParser.identityHash(this)).append(']');
        return sb.toString();
    }
}
