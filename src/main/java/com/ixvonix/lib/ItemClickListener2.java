/*
 * Click handler for one banner page. If the adapter has a listener, the page's banner target goes
 * to onOpenUrl. In every case, the click is reported with the item key for that position.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    public final BannerAdapter owner;
    /**
     * This position is captured at bind time, but the item is read when the click happens. If the
     * data changes in between, the click acts on whatever item now sits at this position.
     */
    public final int position;

    public ItemClickListener2(BannerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        BannerAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BannerAdapter.BannerListener listener = owner.listener;
        // With no listener set, no URL is opened, but the click is still tracked below.
        if (listener != null) {
            ProductCatalog catalog = ProductCatalog.CatalogEntries.getInstance();
            // No catalog link is known: the premium banner opens its own target.
            listener.onOpenUrl(owner.getItem(position).bannerInfo.target);
        }

        // This runs whether or not a listener exists.
        BannerAdapter.trackBannerClick(owner.getItemKey(position));
    }
}
