package com.ixvonix.lib;

import android.os.MessageQueue;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

import java.util.List;

/**
 * Runs once the main queue is idle after the library banners arrived: shows the banner pager when
 * there are banners and the page still has its view.
 */
public final class BannerIdleHandler implements MessageQueue.IdleHandler {
    public final List<?> items;
    public final PaintingTaskListContainerFragment fragment;

    public BannerIdleHandler(List<?> items, PaintingTaskListContainerFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public boolean queueIdle() {
        ViewPager2 pager = fragment.bannerPager;
        // By the time the queue goes idle the fragment may have lost its view or pager, so both
        // are checked; an empty list leaves the pager unchanged.
        if (pager != null && fragment.getView() != null && !items.isEmpty()) {
            pager.setVisibility(View.VISIBLE);
        }
        // Runs once.
        return false;
    }
}
