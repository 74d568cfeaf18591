package com.ixvonix.lib;

import com.norsalix.art.activity.BaseBillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A store's reaction to a purchase going through: the purchase is over, so the store leaves its
 * loading state.
 */
public final class PurchaseStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BaseBillingActivity owner;

    public PurchaseStateHandler(BaseBillingActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Boolean success) {
        // A false or null result leaves the store loading; Boolean.TRUE.equals avoids unboxing a
        // null.
        if (Boolean.TRUE.equals(success)) {
            owner.purchaseInProgress = false;
            owner.onStateChanged();
        }
        return Unit.INSTANCE;
    }
}
