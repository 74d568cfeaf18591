package com.ixvonix.lib;

public final class CancelHandler extends FunctionBase implements Callback4 {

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
