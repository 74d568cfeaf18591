/*
 * One-argument lambda that refreshes the fragment's banner pager from a LoadResult of
 * painting-task briefs. For non-empty data it picks a banner task from a snapshot of the paged
 * list. When the banner list feature is on, it also replaces the adapter's banner items with fresh
 * ones from BannerDataHelper. It then notifies the adapter that its whole data set changed. Null
 * or empty data leaves the adapter untouched, and every call returns Unit.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerListInvoker extends Lambda implements Function1 {
    public final Activity activity;
    public final PaintingTaskListContainerFragment fragment;

    public BannerListInvoker(PaintingTaskListContainerFragment paintingTaskListContainerFragment, FragmentActivity fragmentActivity) {
        super(1);
        this.fragment = paintingTaskListContainerFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadResult result = (LoadResult) obj;
        // result.data is read as a Collection for the emptiness test but later cast to PagedList
        // for snapshot(), so a non-empty result must carry a PagedList or a ClassCastException
        // follows.
        Collection data = (Collection) result.data;
        if (data != null && !data.isEmpty()) {
            PaintingTaskListContainerFragment fragment = this.fragment;
            String tag = PaintingTaskListContainerFragment.TAG;
            fragment.l();
            PaintingTaskBrief brief = BannerDataHelper.findBannerTask(((PagedList) result.data).snapshot());
            BannerPagerAdapter adapter = this.fragment.bannerPagerAdapter;
            // Each read of bannerPagerAdapter is checked because reaching here before the fragment
            // assigns it throws UninitializedPropertyAccessException.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                throw null;
            }
            adapter.bannerTask = brief;
            if (AppConfig.isBannerListEnabled()) {
                PaintingTaskListContainerFragment currentFragment = this.fragment;
                BannerPagerAdapter bannerAdapter = currentFragment.bannerPagerAdapter;
                if (bannerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                    throw null;
                }
                currentFragment.l();
                List list = BannerDataHelper.getBannerItems(this.activity);
                ((ArrayList) bannerAdapter.items.getValue()).clear();
                ((ArrayList) bannerAdapter.items.getValue()).addAll(list);
            }
            RecyclerView.Adapter recyclerAdapter = this.fragment.bannerPagerAdapter;
            if (recyclerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                throw null;
            }
            recyclerAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
