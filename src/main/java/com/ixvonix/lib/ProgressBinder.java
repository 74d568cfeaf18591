/*
 * Click listener bound to one banner position that notifies the adapter's listener and records the
 * click for that item.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBinder implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BannerAdapter bannerAdapter = adapter;
        int i = position;
        Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
        BannerAdapter.BannerListener bannerListener2 = bannerAdapter.listener;
        // The listener is optional; when it is null only the click tracking below runs.
        if (bannerListener2 != null) {
            bannerListener2.onRefresh();
        }
        // Tracking runs on every click, whether or not a listener is set, using the key for the
        // bound position.
        BannerAdapter.trackBannerClick(bannerAdapter.getItemKey(i));
    }

    public ProgressBinder(BannerAdapter bannerAdapter, int i) {
        adapter = bannerAdapter;
        position = i;
    }
}
