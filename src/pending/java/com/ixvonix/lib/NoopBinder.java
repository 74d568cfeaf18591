package com.ixvonix.lib;

/**
 * Takes one argument and returns the unit value; it only reads the owner's data.
 */
public final class NoopBinder extends r42 implements vg1 {
    public final BannerItem owner;

    public NoopBinder(final BannerItem owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object n) {
        ((Number) n).intValue();
        this.owner.data.getClass();
        return ut4.a;
    }
}
