/*
 * Click listener bound to one banner item and to its adapter position in a BannerPagerAdapter.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener4 implements View.OnClickListener {
    public final BannerPagerAdapter owner;
    public final BannerItem item;
    public final int position;

    public ItemClickListener4(BannerPagerAdapter bannerAdapter, BannerItem bannerItem, int i) {
        this.owner = bannerAdapter;
        this.item = bannerItem;
        this.position = i;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerPagerAdapter owner = this.owner;
        BannerItem item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        BannerPagerAdapter.OnBannerClickListener listener = owner.clickListener;
        // The adapter's click listener is optional; when it is null, the click is still tracked
        // below.
        if (listener != null) {
            listener.onBannerClick(item.data.id);
        }
        // Tracking uses getRealPosition of the captured adapter position rather than the raw
        // position itself.
        BannerPagerAdapter.trackClick(owner.getRealPosition(position));
    }
}
