package com.ixvonix.lib;

/**
 * A zero-argument function that always returns Unit.
 */
public final class UnitSupplier extends LambdaBase implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override // com.ixvonix.lib.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier() {
        super(0);
    }
}
