/*
 * Click listener whose tag picks an action on a captured owner. With tag 1 it logs a close event
 * for a DailyBadgeDialog2, naming the event after the position, and then dismisses the dialog.
 * With tag 2 it tells a BannerAdapter's listener to retry and tracks a click for the item at the
 * position, but only when remote config enables banner clicks. Any other tag does nothing.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DailyBadgeDialog2;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class RetryBinder implements View.OnClickListener {
    /**
     * Selects the onClick branch. The owner must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int tag;
    /**
     * Tag 1 uses this as the event-name argument; tag 2 uses it as the adapter item whose key is
     * tracked.
     */
    public final int position;
    public final Object owner;

    /**
     * Tag 1 needs a DailyBadgeDialog2 owner; the second constructor supplies one.
     */
    public RetryBinder(RecyclerView.Adapter adapter, int position, int tag) {
        this.tag = tag;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 1:
                {
                    int position = this.position;
                    BaseDialogFragment dialog = (DailyBadgeDialog2) this.owner;
                    int flags = DailyBadgeDialog2.DEFAULT_COUNT;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The position fills the pattern's %s placeholder, so the event name varies
                    // per position.
                    String eventName = FormatUtils.format(new Object[]{position}, 1, "Daily_%sPropEarned_Dialog_onClick", "format(...)");
                    Bundle bundle = BundleFactory.bundleOf("button", "Close");
                    EventLogger.logEvent(bundle, eventName);
                    // Dismissal comes after logging, so the event is sent even if the dialog is
                    // already going away.
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            case 2:
                {
                    BannerAdapter bannerAdapter = (BannerAdapter) this.owner;
                    int position = this.position;
                    Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                    FirebaseRemoteConfigManager configManager = FirebaseRemoteConfigManager.instance;
                    // When banner clicks are disabled, the click has no effect at all: no retry
                    // and no tracking.
                    if (FirebaseRemoteConfigManager.InstanceProvider.getInstance().isBannerClickEnabled()) {
                        BannerAdapter.BannerListener listener = bannerAdapter.getListener();
                        if (listener != null) {
                            listener.onRetry();
                        }
                        // Tracking runs even when no listener is set.
                        BannerAdapter.Companion.trackBannerClick(bannerAdapter.getItemKey(position));
                    }
                    return;
                }
        }
    }

    public RetryBinder(int position, DailyBadgeDialog2 owner) {
        // Always uses tag 1, matching the DailyBadgeDialog2 branch.
        this.tag = 1;
        this.position = position;
        this.owner = owner;
    }
}
