/*
 * One-argument function that marks its owner as failed by setting owner.errorOccurred to true,
 * then returns Unit.
 */
package com.ixvonix.lib;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorFlagSetter extends Lambda implements Function1 {
    public ErrorFlagSetter(DownloadOwner owner) {
        super(1);
        this.owner = owner;
    }

    public final DownloadOwner owner;

    @Override
    public final Object invoke(Object error) {
        // An argument that is not an IOException throws ClassCastException here, and the flag
        // stays unset.
        IOException ignored = (IOException) error;
        owner.errorOccurred = true;
        return Unit.INSTANCE;
    }
}
