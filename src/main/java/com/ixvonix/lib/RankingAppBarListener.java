/*
 * Reacts to each change in the app bar's scroll offset on the ranking fragment. It toggles a
 * scroll-to-top button, works out whether the bar is fully collapsed, records that in the
 * fragment's isCollapsed, and swaps the banner for the collapse bar. Every view field it reads
 * must already be set, or the uninitialized-property exception is thrown.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.RankingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RankingAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final RankingFragment fragment;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        RankingFragment rankingFragment = this.fragment;
        String tag = RankingFragment.TAG;
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        boolean collapsed;
        // An offset of 0 means the bar is fully expanded, so the button is hidden (GONE), and any
        // other offset shows it. The analytics event fires only on the change from hidden to
        // visible, not on every scroll frame.
        if (verticalOffset != 0) {
            View scrollToTopView = rankingFragment.ivScrollToTop;
            if (scrollToTopView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            } else if (scrollToTopView.getVisibility() != 0) {
                View hiddenScrollToTopView = rankingFragment.ivScrollToTop;
                if (hiddenScrollToTopView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                    throw null;
                }
                hiddenScrollToTopView.setVisibility(0);
                Bundle bundle = BundleFactory.bundleOf("page", "ranking");
                EventLogger.logEvent(bundle, "ScrollToTop_Button_show");
            }
        } else {
            View scrollToTopView = rankingFragment.ivScrollToTop;
            if (scrollToTopView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
            scrollToTopView.setVisibility(8);
        }
        AppBarLayout appBar = rankingFragment.appBar;
        if (appBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBar");
            throw null;
        }
        // AppBarLayout offsets are 0 or negative, so the magnitude is compared with the scroll
        // range. With a range of 300, an offset of -300 counts as collapsed and -120 does not.
        if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange()) {
            collapsed = true;
        } else {
            collapsed = false;
        }
        if (rankingFragment.isCollapsed != collapsed) {
            rankingFragment.isCollapsed = collapsed;
        }
        View rankingBannerView = rankingFragment.rankingBannerView;
        if (rankingBannerView != null) {
            // When collapsed, the banner becomes fully transparent and the collapse bar VISIBLE.
            // When expanded, the banner returns to full opacity and the bar is hidden.
            rankingBannerView.setAlpha(collapsed ? 0.0f : 1.0f);
            View collapseBar = rankingFragment.collapseBar;
            if (collapseBar != null) {
                collapseBar.setVisibility(collapsed ? 0 : 8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("collapseBar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rankingBannerView");
            throw null;
        }
    }

    public RankingAppBarListener(RankingFragment rankingFragment) {
        this.fragment = rankingFragment;
    }
}
