package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancel extends AbstractUiModel {

    @NotNull
    public final Consumer2<Throwable, Unit> handler;


    public InvokeOnCancel(@NotNull Consumer2<? super Throwable, Unit> handler) {
        super();

        // A handler that takes any supertype of Throwable accepts every Throwable, so it is stored
        // as taking Throwable.
        this.handler = (Consumer2<Throwable, Unit>) handler;
    }

    @Override
    public final void onCancel(@Nullable Throwable ctx) {
        this.handler.invoke(ctx);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable argument throws ClassCastException. A null argument reaches the handler
        // as null.
        onCancel((Throwable) value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = StringBuilderHelper.of("InvokeOnCancel[");
        // Prints as InvokeOnCancel[<handler class>@<hash>].
        sb.append(this.handler.getClass().getSimpleName()).append('@').append(SvgPaintParser.identityHash(this)).append(']');
        return sb.toString();
    }
}
