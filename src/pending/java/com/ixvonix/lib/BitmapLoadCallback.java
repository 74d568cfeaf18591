/*
 * One-argument function object tied to a BannerItem; invoking it requires the argument to be a
 * Number and owner.target to be non-null, otherwise it throws, and it returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadCallback extends Lambda implements Function1 {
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
