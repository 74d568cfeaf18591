/*
 * A one-argument callback that ignores its argument, releases the stored value from the owning
 * lock on each invocation, and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements Function1 {

    public final ReleasableLock owner;
    public final Object value;

    public CancelHandler(ReleasableLock owner, Object value) {
        super(1);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object cause) {
        this.owner.release(this.value);
        return Unit.INSTANCE;
    }
}
