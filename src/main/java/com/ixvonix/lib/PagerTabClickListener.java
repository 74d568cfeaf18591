/*
 * Handles clicks for a MyWorksFragment in one of two ways, chosen by the mode given at
 * construction. Mode 0 scrolls the fragment to the top and logs an event naming the pager's
 * current page. Any other mode scrolls to the top if the pager already shows page 2, and otherwise
 * moves the pager to page 2. Both paths read the fragment's pager field, and a null pager raises
 * the Kotlin uninitialized-property exception.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PagerTabClickListener implements View.OnClickListener {
    public final int mode;
    public final MyWorksFragment fragment;

    public PagerTabClickListener(MyWorksFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is treated specially; every other mode value falls through to the default branch.
        switch (this.mode) {
            case 0:
                MyWorksFragment fragment = this.fragment;
                String tag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The scroll runs before the pager is checked, so it still happens when a null
                // pager then causes a throw.
                fragment.scrollToTop();
                String page = "collect";
                ViewPager viewPager = fragment.pager;
                if (viewPager != null) {
                    // Maps the item to a log label: 0 gives "in progress", 1 gives "achieve", and
                    // any other index keeps "collect".
                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem != 0) {
                        if (currentItem == 1) {
                            page = "achieve";
                        }
                    } else {
                        page = "in progress";
                    }
                    Bundle bundle = BundleFactory.bundleOf("page", page);
                    EventLogger.logEvent(bundle, "ScrollToTop_Button_onClick");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            default:
                MyWorksFragment fragment2 = this.fragment;
                String fragmentTag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ViewPager viewPager2 = fragment2.pager;
                // A null pager fails this test and is caught by the null check below, which throws
                // instead of scrolling.
                if (viewPager2 != null && viewPager2.getCurrentItem() == 2) {
                    fragment2.scrollToTop();
                    return;
                }
                ViewPager viewPager3 = fragment2.pager;
                if (viewPager3 != null) {
                    // The true argument makes the pager move to page 2 with smooth scrolling.
                    viewPager3.setCurrentItem(2, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
        }
    }
}
