/*
 * Handles a click on a banner item by notifying the owning adapter's listener and then recording
 * the click under the item's key. The two constructors take their first two parameters in swapped
 * order, and that order picks the behaviour. The (BannerItem, Object, int) form sets type 0, which
 * sends the item's theme to onShareAction. The (BannerAdapter, BannerItem, int) form sets type 1,
 * which sends the banner content to onCategoryOpen. Both paths still call trackBannerClick when
 * the adapter has no listener.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.banner.BannerInfoTheme;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {

    /**
     * Selects the onClick branch; only 0 and 1 are ever assigned, and any value other than 0 takes
     * the category branch.
     */
    public final int type;

    /**
     * Held as Object so both constructors share these fields; onClick casts them back, and because
     * the type 0 constructor accepts any owner, a non-BannerAdapter owner throws
     * ClassCastException on click.
     */
    public final Object item;
    public final Object owner;
    public final int position;

    public ItemClickHandler(BannerItem bannerItem, Object owner, int position) {
        this.type = 0;
        this.item = bannerItem;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BannerItem bannerItem = (BannerItem) this.item;
                BannerAdapter bannerAdapter = (BannerAdapter) this.owner;
                int itemPosition = this.position;
                Intrinsics.checkNotNullParameter(bannerItem, "$item");
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                BannerInfoTheme theme = bannerItem.bannerInfo.theme;
                BannerAdapter.BannerListener bannerListener = bannerAdapter.listener;
                if (bannerListener != null) {
                    bannerListener.onShareAction(theme.themeId, theme.title, theme.imageUrl, theme.primaryColor, theme.secondaryColor);
                }
                // Tracking runs after the listener call, using the key the adapter returns for the
                // stored position.
                BannerAdapter.trackBannerClick(bannerAdapter.getItemKey(itemPosition));
                return;
            default:
                BannerAdapter bannerAdapter2 = (BannerAdapter) this.owner;
                BannerItem bannerItem2 = (BannerItem) this.item;
                int itemPosition2 = this.position;
                Intrinsics.checkNotNullParameter(bannerAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(bannerItem2, "$item");
                BannerAdapter.BannerListener bannerListener2 = bannerAdapter2.listener;
                if (bannerListener2 != null) {
                    bannerListener2.onCategoryOpen(bannerItem2.bannerInfo.content);
                }
                BannerAdapter.trackBannerClick(bannerAdapter2.getItemKey(itemPosition2));
                return;
        }
    }

    public ItemClickHandler(BannerAdapter owner, BannerItem bannerItem, int position) {
        this.type = 1;
        this.owner = owner;
        this.item = bannerItem;
        this.position = position;
    }
}
