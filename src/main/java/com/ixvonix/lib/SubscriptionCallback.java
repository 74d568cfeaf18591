package com.ixvonix.lib;

import com.norsalix.art.activity.BaseBillingActivity;

public final class SubscriptionCallback extends LambdaBase implements Consumer2 {
    public final BaseBillingActivity activity;

    public SubscriptionCallback(BaseBillingActivity baseBillingActivity) {
        super(1);
        this.activity = baseBillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseBillingActivity baseBillingActivity = this.activity;
        // A null flag is rejected here, before it is unboxed.
        KotlinIntrinsics.checkNotNullExpressionValue(bool, "isSubscribed");
        // Subscribed users send false to dispatchForegroundChange and everyone else sends true.
        if (bool.booleanValue()) {
            AdsManager.instance.dispatchForegroundChange(false);
        } else {
            AdsManager.instance.dispatchForegroundChange(true);
        }
        return ut4.a;
    }
}
