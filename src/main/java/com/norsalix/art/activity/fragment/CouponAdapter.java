/*
 * Shows VIP coupons in a RecyclerView, one row per coupon, and picks each row's icon and button
 * background from the coupon type. The list starts empty and is replaced by assigning the coupons
 * field. No method here notifies the view of changes, so callers that replace the list must do
 * that themselves. Each row's click goes to an ItemClickListener built with this adapter and the
 * row's coupon, and the listener field holds the callback for a chosen coupon.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.UtilsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.VipCoupon;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final Context context;

    @NotNull
    public List<VipCoupon> coupons;

    @Nullable
    public OnCouponClickListener listener;

    public interface OnCouponClickListener {

        void onCouponSelected(@NotNull VipCoupon vipCoupon);
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView icon;
        public final AppCompatTextView button;

        public CouponViewHolder(@NotNull View view) {
            super(view);
            this.icon = (AppCompatImageView) view.findViewById(R.id.iv_icon);
            this.button = (AppCompatTextView) view.findViewById(R.id.tv_button);
        }
    }

    public CouponAdapter(@NotNull FragmentActivity activity) {
        this.context = activity;
        // Starts as Kotlin's shared empty list, so getItemCount returns 0 and no row is bound
        // until coupons are assigned.
        this.coupons = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.coupons.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        int backgroundId;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only CouponViewHolder rows are bound; any other holder type is left untouched.
        if (viewHolder instanceof CouponViewHolder) {
            VipCoupon coupon = this.coupons.get(i);
            CouponViewHolder holder = (CouponViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(coupon, "coupon");
            int iconType = coupon.getCouponType();
            // Type 0 maps to the year image, 1 to month and 2 to week. Any other type gives
            // resource id 0, which clears the image. For example, type 1 selects img_coupon_month.
            holder.icon.setImageResource(iconType != 0 ? iconType != 1 ? iconType != 2 ? 0 : R.drawable.img_coupon_week : R.drawable.img_coupon_month : R.drawable.img_coupon_year);
            AppCompatTextView appCompatTextView = holder.button;
            int couponType = coupon.getCouponType();
            // Uses the same mapping for the button background: 0 is year, 1 is month, 2 is week,
            // and any other type gives 0, which removes the background.
            if (couponType != 0) {
                backgroundId = couponType != 1 ? couponType != 2 ? 0 : R.drawable.bg_coupon_week_button : R.drawable.bg_coupon_month_button;
            } else {
                backgroundId = R.drawable.bg_coupon_year_button;
            }
            appCompatTextView.setBackgroundResource(backgroundId);
            // The listener is rebuilt on every bind, so a recycled row always carries the coupon
            // at its current position.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(9, this, coupon));
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates the row without attaching it to the parent, because RecyclerView attaches rows
        // itself.
        View itemView = UtilsKt.inflateView(context, R.layout.layout_coupon_item, viewGroup, false, "from(context).inflate(R.…upon_item, parent, false)");
        return new CouponViewHolder(itemView);
    }
}
