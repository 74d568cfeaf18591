package com.ixvonix.lib;

public final class BitmapLoadCallback extends FunctionBase implements Callback4 {
    public final BannerItem owner;

    @Override
    public final Object invoke(Object step) {
        ((Number) step).intValue();
        owner.target.getClass();
        return Unit.INSTANCE;
    }

    public BitmapLoadCallback(BannerItem owner) {
        super(1);
        this.owner = owner;
    }
}
