/*
 * Suspending lambda body that takes a Boolean visibility value and writes it into the owner's b_3
 * holder. invoke calls create to build a fresh copy that holds the argument in visible, then runs
 * invokeSuspend on that copy. The receiving instance's own visible field is therefore not the
 * value that gets written.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@vi0(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedBanner$adLoader$1$prepareBanner$2", f = "AggregatedBanner.kt", l = {}, m = "invokeSuspend")

public final class BannerVisibilityContinuation extends we4 implements jh1 {
    public boolean visible;
    public final ta5.a owner;

    public BannerVisibilityContinuation(ta5.a owner, eb0<? super BannerVisibilityContinuation> continuation) {
        // The 2 matches the two arguments that invoke receives: the value and the continuation.
        super(2, (eb0) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean bl = (Boolean) value;
        eb0 completion = (eb0) continuation;
        return ((BannerVisibilityContinuation) (Object) create(Boolean.valueOf(bl), completion)).invokeSuspend(ut4.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ec0 suspended = ec0.COROUTINE_SUSPENDED;
        // After nq3.b handles the resumed result, the body runs straight through without
        // suspending, so the COROUTINE_SUSPENDED marker is never returned.
        nq3.b(obj);
        boolean bl = this.visible;
        this.owner.b_3.setValue(Boolean.valueOf(bl));
        return ut4.a;
    }

    @Override
    @NotNull
    public final eb0<ut4> create(@Nullable Object object, @NotNull eb0<?> continuation) {
        BannerVisibilityContinuation copy;
        copy = new BannerVisibilityContinuation(this.owner, (eb0) continuation);
        // Unboxes the argument, so a null object throws at this point.
        copy.visible = (Boolean) object;
        return (eb0<ut4>) (eb0) copy;
    }
}
