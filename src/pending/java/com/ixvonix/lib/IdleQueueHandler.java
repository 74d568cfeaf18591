/*
 * Defers setup work to the next time the main message queue goes idle. Kind 0 adds a bottom banner
 * ad to the painting task list activity once, and any other kind adds an offset listener to the
 * container fragment's app bar. Both paths return false, so each handler runs only once.
 */
package com.ixvonix.lib;

import android.os.MessageQueue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.ad.PaintingTaskBannerAdView;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.jvm.internal.Intrinsics;

public final class IdleQueueHandler implements MessageQueue.IdleHandler {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public IdleQueueHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        switch (this.kind) {
            case 0:
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.target;
                int i = PaintingTaskListActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                // bannerAdded keeps the banner from being built twice if another idle handler for
                // the same activity runs.
                if (!paintingTaskListActivity.bannerAdded) {
                    PaintingTaskBannerAdView paintingTaskBannerAdView = new PaintingTaskBannerAdView(paintingTaskListActivity, null, 6);
                    paintingTaskBannerAdView.setId(R.id.ad_view);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the width
                    // and wraps its height. The -1 background is opaque white.
                    paintingTaskBannerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    paintingTaskBannerAdView.setBackgroundColor(-1);
                    paintingTaskBannerAdView.setBannerEventFrom("gallery");
                    // The container is looked up by resource name at runtime. If it is missing,
                    // the banner is never attached but is still registered as an observer, and the
                    // flag is still set.
                    LinearLayout linearLayout = (LinearLayout) paintingTaskListActivity.findViewById(paintingTaskListActivity.getResources().getIdentifier("ll_bottom_ad_container", "id", paintingTaskListActivity.getPackageName()));
                    if (linearLayout != null) {
                        linearLayout.addView(paintingTaskBannerAdView);
                    }
                    paintingTaskListActivity.getLifecycle().addObserver(paintingTaskBannerAdView);
                    paintingTaskListActivity.bannerAdded = true;
                }
                return false;
            // Every kind other than 0 treats target as the fragment, so a wrong kind fails at this
            // cast.
            default:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) this.target;
                String str = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                AppBarLayout appBarLayout = paintingTaskListContainerFragment.appBar;
                if (appBarLayout != null) {
                    appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(paintingTaskListContainerFragment));
                    return false;
                }
                // Reached only when the fragment's app bar was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("appBar");
                throw null;
        }
    }
}
