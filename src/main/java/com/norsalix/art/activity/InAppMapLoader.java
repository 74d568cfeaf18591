package com.norsalix.art.activity;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.UnitValue;
import com.norsalix.art.activity.BaseBillingActivity.DataListener;

import java.util.HashMap;

/**
 * Same as SubscriptionMapLoader, but for in-app product details.
 */
public final class InAppMapLoader extends FunctionBase implements Callback4<HashMap<String, SkuInfo>, UnitValue> {

    public final BaseBillingActivity owner;

    public InAppMapLoader(BaseBillingActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public UnitValue invoke(HashMap<String, SkuInfo> map) {
        if (owner.cachedData != null) {
            owner.cachedData.putAll(map);
        }
        DataListener dataListener = owner.getDataListener();
        if (dataListener != null) {
            dataListener.onSkuDetailsLoaded(map);
        }
        // Cleared after notifying, so isLoading is true during the callback.
        owner.isLoadingInAppPurchases = false;
        return UnitValue.INSTANCE;
    }
}
