package com.norsalix.art.activity;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.UnitValue;
import com.norsalix.art.activity.BaseBillingActivity.DataListener;

import java.util.HashMap;

/**
 * Handles subscription details. The 1 passed to super is the function's arity.
 */
public final class SubscriptionMapLoader extends FunctionBase implements Callback4<HashMap<String, SkuInfo>, UnitValue> {

    public final BaseBillingActivity owner;

    public SubscriptionMapLoader(BaseBillingActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public UnitValue invoke(HashMap<String, SkuInfo> map) {
        // cachedData is null after finish, so late results are skipped but still forwarded to the
        // listener.
        if (owner.cachedData != null) {
            owner.cachedData.putAll(map);
        }
        DataListener dataListener = owner.getDataListener();
        if (dataListener != null) {
            dataListener.onSkuDetailsLoaded(map);
        }
        // Cleared after delivery, so isLoading stays true while the listener runs.
        owner.isLoadingSubscriptions = false;
        return UnitValue.INSTANCE;
    }
}
