/*
 * A single shared function of one ReceiverScope argument that only null-checks its argument and
 * returns Unit; INSTANCE avoids a new allocation for each use.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpReceiverLambda extends Lambda implements Function1<ReceiverScope, Unit> {
    public static final NoOpReceiverLambda INSTANCE = new NoOpReceiverLambda();

    public NoOpReceiverLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws if the receiver passed in is null.
        Intrinsics.checkNotNullParameter((ReceiverScope) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
