/*
 * Relays a boolean callback to one painting-task activity by pushing the new value into its banner
 * view and then redrawing its group list. The listener keeps no state of its own beyond the
 * activity and reads both activity fields fresh on every call.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.BannerAdView;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements AdConfig.Listener {
    public final PaintingTaskActivity activity;

    public BannerAdListener(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    /**
     * Both adView and groupIdAdapter must already be initialised, or this throws.
     */
    @Override // com.ixvonix.lib.AdConfig.Listener
    public final void onChanged(boolean z) {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        String str = PaintingTaskActivity.TAG;
        Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
        BannerAdView bannerAdView = paintingTaskActivity.adView;
        if (bannerAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            // The helper above always throws, so this line is never reached and only ends the
            // branch for the compiler.
            throw null;
        }
        // The banner is updated before the adapter is checked, so an uninitialised adapter still
        // leaves the banner already changed when the exception is raised.
        bannerAdView.update(z);
        RecyclerView.Adapter adapter = paintingTaskActivity.groupIdAdapter;
        if (adapter != null) {
            // The adapter is refreshed in full because the ad state may change item layout.
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("groupIdAdapter");
            throw null;
        }
    }
}
