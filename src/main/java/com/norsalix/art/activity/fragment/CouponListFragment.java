/*
 * Shows the user's remaining VIP coupons in a full-screen, transparent dialog as a two-column
 * vertical grid. onViewCreated builds the adapter, gives it a CouponSelectListener and attaches it
 * to the RecyclerView before calling refreshCoupons and logging a show event. refreshCoupons reads
 * the shared VipCouponList, sorts it newest first and replaces the adapter's data.
 * RemoveCouponCallback calls it again after a purchase consumes a coupon, so the grid follows the
 * shared list.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PreviewClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CouponListFragment extends BaseDialogFragment {
    public static final int NO_VALUE = 0;
    public CouponAdapter couponAdapter;

    public final void refreshCoupons() {
        List<VipCoupon> couponList = VipCouponList.Companion.getVipCouponList().getCouponList();
        // sortedWith returns a new list, so the shared coupon list keeps its own order.
        List sortedList = CollectionsKt.sortedWith(couponList, new TimestampComparator());
        CouponAdapter couponAdapter = this.couponAdapter;
        if (couponAdapter != null) {
            couponAdapter.coupons = sortedList;
            // The whole list is replaced, so a full data-set refresh is used, not per-item
            // notifications.
            couponAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only when couponAdapter was never set, for example if this is called before
        // onViewCreated or when no activity was attached. It throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("couponAdapter");
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog shows no title bar.
        setStyle(1, R.style.TransparentTheme);
        setFullScreen();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return layoutInflater.inflate(R.layout.bg_fragment_coupons, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without an activity nothing is wired and couponAdapter stays unset.
        if (activity != null) {
            view.findViewById(R.id.iv_back).setOnClickListener(new PreviewClickListener(this, 26));
            CouponAdapter couponAdapter = new CouponAdapter(activity);
            couponAdapter.listener = new CouponSelectListener(activity, this);
            this.couponAdapter = couponAdapter;
            View findViewById = view.findViewById(R.id.rv_coupons_list);
            RecyclerView recyclerView = (RecyclerView) findViewById;
            CouponAdapter couponAdapter2 = this.couponAdapter;
            if (couponAdapter2 != null) {
                recyclerView.setAdapter(couponAdapter2);
                // Two columns; orientation 1 is vertical, so rows grow downward.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2);
                gridLayoutManager.setOrientation(1);
                recyclerView.setLayoutManager(gridLayoutManager);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<Recycl\u2026L\n            }\n        }");
                RecyclerView recyclerView2 = (RecyclerView) findViewById;
                refreshCoupons();
                EventLogger.logEvent("RemainingVIP_show");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("couponAdapter");
            throw null;
        }
    }
}
