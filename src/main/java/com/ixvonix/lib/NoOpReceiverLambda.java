package com.ixvonix.lib;

/**
 * Shared one-argument callback that only checks that its receiver is non-null and returns Unit.
 */
public final class NoOpReceiverLambda extends FunctionBase implements Callback4<ReceiverScope, Unit> {
    public static final NoOpReceiverLambda INSTANCE = new NoOpReceiverLambda();

    public NoOpReceiverLambda() {
        super(1);
    }

    @Override // com.ixvonix.lib.Callback4
    public final Object invoke(Object obj) {
        // A null receiver throws here, before Unit is returned.
        Intrinsics.checkNotNullParameter((ReceiverScope) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
