/*
 * Supplies the two tab pages of the task screen, a badge quest list and a collected list, to a
 * ViewPager through FragmentStatePagerAdapter. getItem builds each fragment on first request,
 * wires its change or dismiss callback to the adapter's optional refresh listener, and caches it
 * by position; destroyItem drops the cache entry so the next request builds a fresh fragment. Page
 * count and titles come from the static pageInfos list, whose second values are string resource
 * ids.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.collections.CollectionsKt;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.activity.fragment.CollectedListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TaskTabPagerAdapter extends FragmentStatePagerAdapter {
    @Nullable
    public TabRefreshListener listener;

    @NotNull
    public final Context context;

    @NotNull
    public LinkedHashMap fragments;

    public TaskTabPagerAdapter(@NotNull Context context, @NotNull FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fragments = new LinkedHashMap();
    }

    @NotNull
    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = (Fragment) fragments.get(position);
        if (fragment != null) {
            return fragment;
        }

        // Position 0 gets the badge quest list; every other position gets the collected list.
        if (position == 0) {
            Fragment fragment2 = new BadgeQuestListFragment();
            fragment2.setArguments(new Bundle());
            ((BadgeQuestListFragment) fragment2).dismissListener = new BadgeQuestListFragment.DetailDismissListener() {
                @Override
                public final void onDismissed() {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
            };
            fragment = fragment2;
        } else {
            Fragment fragment2 = new CollectedListFragment();
            fragment2.setArguments(new Bundle());
            ((CollectedListFragment) fragment2).listener = new CollectedListFragment.ChangeListener() {
                @Override
                public final void onChanged() {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
            };
            fragment = fragment2;
        }
        // Caching here means a repeated getItem for the same position returns the same fragment
        // until destroyItem removes it.
        fragments.put(Integer.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The entry is removed before the superclass runs so a fragment destroyed by the pager is
        // never handed back from the cache.
        fragments.remove(Integer.valueOf(position));
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        // Always 2 with the two entries in pageInfos.
        return pageInfos.size();
    }

    @NotNull
    @Override
    public final CharSequence getPageTitle(int position) {
        Pair pageInfo;
        // An out-of-range position falls back to the first entry, so position 5 still gets the
        // title of page 0 instead of throwing.
        if (position < 0 || position >= pageInfos.size()) {
            pageInfo = (Pair) pageInfos.get(0);
        } else {
            pageInfo = (Pair) pageInfos.get(position);
        }

        String title = context.getString(((Number) pageInfo.getSecond()).intValue());
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(pageInfo.getSecond())");
        return title;
    }

    @NotNull
    public static final List<Pair<Integer, Integer>> pageInfos
        = CollectionsKt.listOf(new Pair[]{
            new Pair(0, R.string.all),
            new Pair(1, R.string.collected)
    });

    public interface TabRefreshListener {
        void onRefresh();
    }
}
