package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.PropEarnedDialog;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import io.bidmachine.media3.ui.PlayerControlView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * tag selects the branch in onClick, and owner is cast to a different type on each branch.
 */
public final class RetryBinder implements View.OnClickListener {
    public final int tag;
    public final int position;
    public final Object owner;

    /**
     * Tag 1 needs a PropEarnedDialog owner; the second constructor supplies one.
     */
    public RetryBinder(RecyclerView.Adapter adapter, int position, int tag) {
        this.tag = tag;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                {
                    com.google.android.exoplayer2.ui.d.d_2 speedAdapter = (com.google.android.exoplayer2.ui.d.d_2) this.owner;
                    int position = this.position;
                    // Applies the entry at position only when it differs from the current
                    // selection k; the dialog is dismissed either way.
                    if (position != speedAdapter.k) {
                        com.google.android.exoplayer2.ui.d.b(speedAdapter.this$0, speedAdapter.j[position]);
                    }
                    speedAdapter.this$0.m.dismiss();
                    return;
                }
            case 1:
                {
                    int position = this.position;
                    BaseDialogFragment dialog = (PropEarnedDialog) this.owner;
                    int flags = PropEarnedDialog.flags;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The position fills the %s, so position 3 gives
                    // "Daily_3PropEarned_Dialog_onClick".
                    String eventName = HashUtils.format(new Object[]{position}, 1, "Daily_%sPropEarned_Dialog_onClick", "format(...)");
                    Bundle bundle = BundleFactory.bundleOf("button", "Close");
                    Unit unit = Unit.INSTANCE;
                    EventLogger.logEvent(bundle, eventName);
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            case 2:
                {
                    BannerAdapter bannerAdapter = (BannerAdapter) this.owner;
                    int position = this.position;
                    Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                    FirebaseRemoteConfigManager configManager = FirebaseRemoteConfigManager.instance;
                    // When this remote flag is off, a banner click does nothing at all, neither
                    // callback nor tracking.
                    if (FirebaseRemoteConfigManager.Holder.get().isBannerClickEnabled()) {
                        BannerAdapter.Listener listener = bannerAdapter.listener;
                        if (listener != null) {
                            listener.onBannerClick();
                        }
                        BannerAdapter.trackBanner(bannerAdapter.getItem(position));
                    }
                    return;
                }
            default:
                // Any tag other than 0 to 2 lands here.
                PlayerControlView.d.e((PlayerControlView.d) this.owner, this.position, view);
                return;
        }
    }

    public RetryBinder(int position, PropEarnedDialog owner) {
        // Always uses tag 1, matching the PropEarnedDialog branch.
        this.tag = 1;
        this.position = position;
        this.owner = owner;
    }
}
