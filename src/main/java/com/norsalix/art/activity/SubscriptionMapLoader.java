/*
 * Handles one billingState emission for subscriptions. It merges the map into cachedData unless
 * the screen has already dropped it, forwards the same map to any DataListener, and marks
 * subscription loading as done.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.SkuInfo;
import com.norsalix.art.activity.BaseBillingActivity.DataListener;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionMapLoader extends Lambda<Unit> implements Function1<HashMap<String, SkuInfo>, Unit> {

    public final BaseBillingActivity owner;

    public SubscriptionMapLoader(BaseBillingActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(HashMap<String, SkuInfo> map) {
        if (owner.cachedData != null) {
            owner.cachedData.putAll(map);
        }
        DataListener dataListener = owner.getDataListener();
        if (dataListener != null) {
            dataListener.onSkuDetailsLoaded(map);
        }
        // Cleared on every emission, including an empty map, so isLoading depends on this flag
        // only until the first delivery.
        owner.isLoadingSubscriptions = false;
        return Unit.INSTANCE;
    }
}
