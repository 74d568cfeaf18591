package com.ixvonix.lib;

import com.norsalix.art.activity.BaseBillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A store's reaction to a finished purchase (granted by the billing repository): the store refreshes
 * its state.
 */
public final class PurchaseEventHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BaseBillingActivity owner;

    public PurchaseEventHandler(BaseBillingActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object purchase) {
        if (purchase != null) {
            owner.onStateChanged();
        }
        return Unit.INSTANCE;
    }
}
