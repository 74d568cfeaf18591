/*
 * Reacts to paging of the gallery banner in a PaintingTaskListContainerFragment: auto-scroll is
 * paused while the pager moves and handed back to the fragment once idle. On each selection it
 * makes sure the new page's preview image is loaded, advances the preview of the page just left,
 * and logs a Gallery_Banner_show event with the page's key. lastPosition carries the previous
 * selection from one call to the next.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PaintingTaskListContainerFragment fragment;
    public int lastPosition = -1;

    public BannerPageChangeListener(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Any non-idle state, dragging or settling, pauses auto-scroll and stops the single-banner
        // scroll; on idle the fragment decides whether to restart it.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            fragment.updateBannerAutoScroll();
        } else {
            fragment.pauseBannerAutoScroll();
            fragment.stopSingleBannerScroll();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        AppLog.debug(PaintingTaskListContainerFragment.TAG, "onPageSelected, position: " + position);

        BannerAdapter adapter = fragment.bannerPagerAdapter;
        // Each of the three adapter reads throws if the fragment has not yet assigned
        // bannerPagerAdapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
            throw null;
        }
        BannerItem item = adapter.getItem(position);
        if (item != null) {
            if (item instanceof BannerWrapper) {
                BannerWrapper bannerItem = (BannerWrapper) item;
                if (bannerItem.briefs.size() > 0) {
                    Fragment fragment = adapter.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    if (!bannerItem.briefs.isEmpty()) {
                        PaintingTaskBrief task = bannerItem.briefs.get(bannerItem.currentIndex);

                        ImageView imageView = bannerItem.imageView;
                        // The image is loaded only when the view is still empty and the hosting
                        // activity is alive; the brief at currentIndex supplies the preview,
                        // fetched through Glide without the memory cache.
                        if (imageView != null && imageView.getDrawable() == null) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null && ContextUtils.isActivityAlive(activity)) {
                                Glide.with(activity).load(task.getPreview(bannerItem.wallPaper, true))
                                        .skipMemoryCache(true).into(imageView);
                            }
                        }
                    }
                }
            }
        }

        BannerAdapter adapter2 = fragment.bannerPagerAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
            throw null;
        }
        // The page selected before this call, -1 on the first selection, moves on to its next
        // preview when it holds any briefs.
        BannerItem preItem = adapter2.getItem(lastPosition);
        if (preItem != null) {
            if (preItem instanceof BannerWrapper) {
                BannerWrapper bannerItem = (BannerWrapper) preItem;
                if (bannerItem.briefs.size() > 0) {
                    bannerItem.showNextPreview(adapter2.fragment);
                }
            }
        }

        BannerAdapter adapter3 = fragment.bannerPagerAdapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
            throw null;
        }
        String itemKey = adapter3.getItemKey(position);

        Bundle bundle = BundleFactory.bundleOf("banner_key", itemKey);
        EventLogger.logEvent(bundle, "Gallery_Banner_show");
        // Updated last so the block above still sees the old page; e.g. moving from page 2 to page
        // 3 advances page 2's preview, then stores 3.
        lastPosition = position;
    }
}
