/*
 * Handles clicks for MyWorksFragment, with kind picking the action. Kind 0 smooth-scrolls the
 * achievement badge list to the position equal to its adapter's item count, and does nothing when
 * the adapter or list is missing. Every other kind targets page 1 of the fragment's ViewPager. If
 * that page is already showing, the fragment's onSecondPageReselected is called; otherwise the
 * pager animates to it.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 scrolls the badge list, and any other value drives the
     * pager.
     */
    public final int kind;
    public final MyWorksFragment fragment;

    public ClickHandler5(MyWorksFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MyWorksFragment fragment = this.fragment;
                String tag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AchievementBadgeAdapter adapter = fragment.achievementAdapter;
                int itemCount;
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                } else {
                    // With no adapter the count is -1, which fails the check below, so no scroll
                    // happens.
                    itemCount = -1;
                }
                // scroll to the end of the list
                if (itemCount >= 0) {
                    RecyclerView recyclerView = fragment.rvAchievementBadge;
                    if (recyclerView != null) {
                        // The target is the item count itself, so an empty adapter scrolls to
                        // position 0 and one with 5 items scrolls to position 5.
                        recyclerView.smoothScrollToPosition(itemCount);
                    }
                }
                return;
            }
            default: {
                MyWorksFragment fragment = this.fragment;
                String tag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewPager viewPager = fragment.pager;
                // A null pager throws through the Kotlin runtime; the following throw null is
                // never reached because that call always throws.
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                } else if (viewPager.getCurrentItem() == 1) {
                    // A click while page 1 is already current is treated as a reselect rather than
                    // a page change.
                    fragment.onSecondPageReselected();
                } else {
                    ViewPager viewPager2 = fragment.pager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(1, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
