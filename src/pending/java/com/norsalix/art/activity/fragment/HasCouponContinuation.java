/*
 * Continuation object for CardEventUseCouponDialogFragment.Companion.hasCoupon. It holds the
 * companion, a label and the last result. Resuming it calls hasCoupon again with itself as the
 * continuation.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.eb0;
import com.ixvonix.lib.hb0;
import com.ixvonix.lib.vi0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@vi0(c = "com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment$Companion", f = "CardEventUseCouponDialogFragment.kt", l = {36}, m = "hasCoupon")
public final class HasCouponContinuation extends hb0 {
    public final CardEventUseCouponDialogFragment.Companion companion;
    public int label;
    public Object result;

    public HasCouponContinuation(CardEventUseCouponDialogFragment.Companion companion, eb0<? super HasCouponContinuation> continuation) {
        super((eb0) continuation);
        this.companion = companion;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is stored on this object before hasCoupon is re-entered, so hasCoupon
        // can read it from the continuation it receives.
        this.result = obj;
        // Sets bit 31 of label without touching the lower bits. For example, a label of 1 becomes
        // 0x80000001. hasCoupon is then re-entered with a null first argument.
        this.label |= 0x80000000;
        return companion.hasCoupon(null, this);
    }
}
