package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.RewardDialogAnimationListener;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** A click on a card of the discover page's lucky flop: opens a flipped card, else flips it. */
public final class LuckyFlopClickListener implements OnItemClickListener {
    /**
     * Held as Object and cast on each click; firstArg must be a LuckyFlopAdapter, or the cast
     * below throws ClassCastException although the constructor accepts any BaseAdapter.
     */
    public final Object firstArg;
    public final Object secondArg;

    public LuckyFlopClickListener(BaseAdapter adapter, DiscoverFragment fragment) {
        this.firstArg = adapter;
        this.secondArg = fragment;
    }

    @Override
    public final void onItemClick(BaseAdapter clickedAdapter, View view, int position) {
        BaseAdapter adapter = (LuckyFlopAdapter) this.firstArg;
        DiscoverFragment fragment = (DiscoverFragment) this.secondArg;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // position must be a valid index into adapter.data.
        PaintingTaskBrief brief = (PaintingTaskBrief) adapter.data.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("cardName", brief.getId());
        EventLogger.logEvent(bundle, "Discover_Page_Flop_Image_onClick");
        // Cards that are already flipped open the task directly and do not use a flip.
        if (brief.getFlipped()) {
            fragment.pendingRefreshPosition = position;
            FragmentDiscoverBinding binding = fragment.binding;
            // Reports the uninitialised binding; the following throw is never reached but marks
            // the path as ending.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.onTaskClicked(brief, "luckyFlop", binding.loading, () -> Unit.INSTANCE);
        } else {
            Number number = fragment.getDiscoverViewModel().getFlopCountData().getValue();
            // A missing flip count counts as zero, so a null value shows the "no flips left" tip
            // rather than throwing.
            if ((number == null ? Long.valueOf(0L) : number).longValue() <= 0L) {
                // Duration 0 is Toast.LENGTH_SHORT.
                ToastHelper.Companion.makeText(adapter.getContext(),
                        com.norsalix.art.coloring.color.number.paint.princess.R.string.flip_times_over_tip, 0)
                        .show();
            } else if (!fragment.hasScrolledToTop) {
                fragment.hasScrolledToTop = true;
                fragment.pendingFlipTask = brief;
                View shadow = view.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.v_shadow);
                // If the item has no shadow view, the flag and flipping task stay set but no
                // animation runs and no click event is logged.
                if (shadow != null) {
                    Animation animation = new AlphaAnimation(1.0F, 0.3F);
                    // One repeat in reverse mode fades from 1.0 to 0.3 and back, two passes of
                    // 1000 ms each, about 2 seconds in all.
                    animation.setRepeatCount(1);
                    animation.setRepeatMode(2);
                    animation.setDuration(1000L);
                    animation.setAnimationListener(new RewardDialogAnimationListener(fragment, position, brief, shadow));
                    shadow.startAnimation(animation);
                    // 0 is View.VISIBLE, so the shadow shows while it fades.
                    shadow.setVisibility(0);
                    EventLogger.logEvent("Discover_Page_Flop_Card_onClick");
                }
            }
        }
    }
}
