package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Unit;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

/**
 * Runs with the purchase result and drops the used coupon only on success.
 */
public final class RemoveCouponCallback extends LambdaBase implements Callback4 {
    public final VipCoupon $coupon;
    public final CouponListFragment this$0;

    public RemoveCouponCallback(VipCoupon vipCoupon, CouponListFragment couponListFragment) {
        super(1);
        this.$coupon = vipCoupon;
        this.this$0 = couponListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // False or a failed purchase leaves the coupon in the list.
        if (bool.booleanValue()) {
            VipCouponList.Companion.getVipCouponList().remove(this.$coupon);
            this.this$0.refreshCoupons();
        }
        return Unit.INSTANCE;
    }
}
