/*
 * Binds daily sign-in items to two row layouts, chosen by item type 0 or 1, and shows reward
 * counts, a status label and a completion mark. Rows whose status equals the enabled value get
 * pulsing icons and a visible pulsing border. On other rows the animations are cleared, because
 * recycled rows would otherwise keep a previous item's pulse. Each pulse animation is created
 * once, lazily, and shared by every row that starts it.
 */
package com.ixvonix.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInAdapter extends BaseAdapter {

    @NotNull
    public final Lazy iconPulse;
    @NotNull
    public final Lazy borderPulse;

    public SignInAdapter() {
        super(0);
        ((SparseIntArray) layouts.getValue()).put(0, R.layout.item_sign_layout);
        ((SparseIntArray) layouts.getValue()).put(1, R.layout.item_sign_seventh_layout);

        // Each Lazy builds its animation on the first getValue, so every icon started through
        // iconPulse runs the same instance and the icons pulse in step.
        iconPulse = LazyKt.lazy(IconPulseFactory.INSTANCE);
        borderPulse = LazyKt.lazy(BorderPulseFactory.INSTANCE);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        ItemSignInfo item = (ItemSignInfo) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        boolean enabled = (item.getStatus() == SignStatusEnum.SIGN_STATUS_ENABLED.getValue());

        holder.setImageResource(R.id.iv_bg, item.getIvBgResId());
        if (item.getItemType() == 1) {
            // Type 1 rows show the hint and ad rewards separately, for example "x2" and "x1".
            String sb = "x" + item.getHintCount();
            holder.setText(R.id.tv_hint_count, sb);
            holder.setText(R.id.tv_ad_count, "x" + item.getAdCount());

            View ivHint = holder.getView(R.id.iv_hint_icon);
            if (enabled) ivHint.startAnimation((ScaleAnimation) iconPulse.getValue());
            else ivHint.clearAnimation();

            View ivAd = holder.getView(R.id.iv_ad_icon);
            if (enabled) ivAd.startAnimation((ScaleAnimation) iconPulse.getValue());
            else ivAd.clearAnimation();
        } else {
            holder.setImageResource(R.id.iv_icon, item.getIconResId());
            // Other rows show one combined total: 2 hints and 1 ad display as "x3".
            int count = item.getHintCount() + item.getAdCount();
            holder.setText(R.id.tv_reward_count, "x" + count);

            View ivIcon = holder.getView(R.id.iv_icon);
            if (enabled) ivIcon.startAnimation((ScaleAnimation) iconPulse.getValue());
            else ivIcon.clearAnimation();
        }

        boolean signed = (item.getStatus() == SignStatusEnum.SIGN_STATUS_SIGNED.getValue());
        // The completed mark is gone, not merely hidden, unless the item is signed.
        holder.setGone(R.id.iv_completed, !signed);

        String statusText;
        if (item.getStatus() == SignStatusEnum.SIGN_STATUS_ENABLED.getValue()) {
            statusText = getContext().getString(R.string.sign_check_in);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.sign_check_in)");
        } else if (item.getStatus() == SignStatusEnum.SIGN_STATUS_SIGNED.getValue()) {
            statusText = getContext().getString(R.string.sign_signed_in);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.sign_signed_in)");
        } else {
            statusText = getContext().getString(R.string.sign_not_available);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.sign_not_available)");
        }
        holder.setText(R.id.tv_status, statusText);

        holder.setVisible(R.id.iv_sign_remind, enabled);
        View vBorder = holder.getView(R.id.v_remind_border);
        if (enabled) {
            vBorder.setVisibility(View.VISIBLE);
            vBorder.startAnimation((ScaleAnimation) borderPulse.getValue());
        } else {
            vBorder.clearAnimation();
            // INVISIBLE keeps the border's layout space, unlike the setGone used for the completed
            // mark.
            vBorder.setVisibility(View.INVISIBLE);
        }
    }
}
