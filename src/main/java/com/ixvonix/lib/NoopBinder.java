/*
 * Kotlin one-argument function that returns Unit without changing anything; it fails only if the
 * argument is null or not a Number, or the owner's bannerInfo is null.
 */
package com.ixvonix.lib;

public final class NoopBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BannerItem owner;

    public NoopBinder(final BannerItem owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object n) {
        ((Number) n).intValue();
        this.owner.bannerInfo.getClass();
        return kotlin.Unit.INSTANCE;
    }
}
