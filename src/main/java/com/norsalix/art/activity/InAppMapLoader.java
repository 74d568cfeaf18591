/*
 * Handles one billingState emission for in-app products. It merges the map into the activity's
 * cachedData while that exists, passes the same map to the DataListener if there is one, and marks
 * in-app loading as done.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.SkuInfo;
import com.norsalix.art.activity.BaseBillingActivity.DataListener;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InAppMapLoader extends Lambda<Unit> implements Function1<HashMap<String, SkuInfo>, Unit> {

    public final BaseBillingActivity owner;

    public InAppMapLoader(BaseBillingActivity owner) {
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
        // Cleared even when the map is empty or the cache is gone, so isLoading cannot stay stuck
        // on this flag.
        owner.isLoadingInAppPurchases = false;
        return Unit.INSTANCE;
    }
}
