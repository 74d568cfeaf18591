/*
 * A one-argument Kotlin lambda that takes a subscription flag and reports a foreground change to
 * AdsManager.instance: false when the user is subscribed, true when not.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.BaseBillingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionCallback extends Lambda implements Function1 {
    public final BaseBillingActivity activity;

    public SubscriptionCallback(BaseBillingActivity baseBillingActivity) {
        super(1);
        this.activity = baseBillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseBillingActivity baseBillingActivity = this.activity;
        // A null flag throws here, naming isSubscribed, before anything is dispatched.
        Intrinsics.checkNotNullExpressionValue(bool, "isSubscribed");
        if (bool.booleanValue()) {
            AdsManager.instance.dispatchForegroundChange(false);
        } else {
            AdsManager.instance.dispatchForegroundChange(true);
        }
        return ut4.a;
    }
}
