/*
 * Handles a tap on a coupon by starting a discounted subscription purchase. It uses the
 * activity-scoped BillingViewModel, so it shares purchase state with other screens of the same
 * activity. Users who are already subscribed get only a short toast. Otherwise a purchase-result
 * observer is registered, and then the coupon type picks the product.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.VipCoupon;

import org.jetbrains.annotations.NotNull;

public final class CouponSelectListener implements CouponAdapter.OnCouponClickListener {
    public final FragmentActivity $activity;
    public final CouponListFragment this$0;

    public CouponSelectListener(FragmentActivity fragmentActivity, CouponListFragment couponListFragment) {
        this.$activity = fragmentActivity;
        this.this$0 = couponListFragment;
    }

    @Override
    public void onCouponSelected(@NotNull VipCoupon vipCoupon) {
        BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this.$activity).get(BillingViewModel.class);
        if (billingViewModel.isSubscribed()) {
            ToastHelper.Companion.makeText(this.$activity, R.string.toast_message_already_subscribe, 0).show();
            return;
        }
        // The observer is tied to the fragment's view lifecycle and is removed when that view is
        // destroyed. It is registered before the launch so the result reaches
        // RemoveCouponCallback.
        billingViewModel.purchaseResult.observe(this.this$0.getViewLifecycleOwner(), new FunctionObserver(new RemoveCouponCallback(vipCoupon, this.this$0)));
        String str = null;
        int couponType = vipCoupon.getCouponType();
        // Type 0 maps to the yearly product, 1 to monthly and 2 to weekly. Any other type leaves
        // str null and launches nothing.
        if (couponType != 0) {
            if (couponType != 1) {
                if (couponType == 2) {
                    str = "1.99usd_week_discount";
                }
            } else {
                str = "3.99usd_month_discount";
            }
        } else {
            str = "8.99usd_year_discount";
        }
        if (str != null) {
            BillingViewModel.launchPurchase(billingViewModel, this.$activity, str, "subs", null, 56);
        }
    }
}
