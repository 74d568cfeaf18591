/*
 * One click listener class serves three call sites, chosen by mode. Modes 0 and 1 act on a
 * BannerAdapter at a stored position, and mode 2 acts on a DailyBadgeDialog2 with a stored count.
 * target holds the object and value holds the int, so each cast in onClick relies on the
 * constructor having paired the mode with the right target type.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DailyBadgeDialog2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickBinder implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int value;

    /**
     * The int arguments come as position, then mode. Only modes 0 and 1 suit a BannerAdapter
     * target, because any other mode casts target to DailyBadgeDialog2.
     */
    public ImageClickBinder(BannerAdapter bannerAdapter, int i, int i2) {
        this.mode = i2;
        this.target = bannerAdapter;
        this.value = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Calls the listener's onRetry if one is set, then tracks a banner click for the item
            // key at position; the tracking runs even when there is no listener.
            case 0: {
                BannerAdapter adapter = (BannerAdapter) this.target;
                int position = this.value;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BannerAdapter.BannerListener bannerListener = adapter.listener;
                if (bannerListener != null) {
                    bannerListener.onRetry();
                }
                BannerAdapter.trackBannerClick(adapter.getItemKey(position));
                return;
            }
            // Behaves like mode 0 except that it calls onLoadMore.
            case 1: {
                BannerAdapter adapter = (BannerAdapter) this.target;
                int position = this.value;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BannerAdapter.BannerListener bannerListener = adapter.listener;
                if (bannerListener != null) {
                    bannerListener.onLoadMore();
                }
                BannerAdapter.trackBannerClick(adapter.getItemKey(position));
                return;
            }
            default: {
                int value = this.value;
                BaseDialogFragment dialog = (DailyBadgeDialog2) this.target;
                int defaultCount = DailyBadgeDialog2.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // value fills the %s, so a value of 3 gives the event name
                // Daily_3PropEarned_Dialog_onClick.
                String eventName = String.format("Daily_%sPropEarned_Dialog_onClick", value);
                Bundle bundle = BundleFactory.bundleOf("button", "Get");
                EventLogger.logEvent(bundle, eventName);
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * Fixes mode at 2, which routes clicks to the default branch.
     */
    public ImageClickBinder(int value, DailyBadgeDialog2 dialog) {
        this.mode = 2;
        this.value = value;
        this.target = dialog;
    }
}
