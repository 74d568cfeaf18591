/*
 * Runs on each purchase result for one coupon. A true result removes that coupon from the shared
 * VipCouponList and redraws the grid, while false changes nothing.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveCouponCallback extends Lambda implements Function1 {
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
        // A null result throws here, before any removal.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            VipCouponList.Companion.getVipCouponList().remove(this.$coupon);
            this.this$0.refreshCoupons();
        }
        return Unit.INSTANCE;
    }
}
