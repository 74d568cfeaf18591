/*
 * Runs one of three deferred UI actions on an owner fragment, using a stored int. The `kind` field
 * picks the action. Kind 3 smooth-scrolls a DailyBadgeFragment list to a position. Kind 4 shows a
 * reward count on a PaintingTaskListContainerFragment and starts a delayed animation. Any other
 * kind jumps a PaintingTaskListFragment list to a position. The owner must have the type that its
 * kind expects, or run() fails on the cast.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.jvm.internal.Intrinsics;

public final class IntValueRunnable implements Runnable {
    /**
     * Selects the branch in run(): 3 and 4 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Must be the fragment type that matches kind. It is cast without a type check when run()
     * executes.
     */
    public final Object owner;
    /**
     * Used as a list position for kind 3 and the default branch, and as the reward count shown by
     * kind 4.
     */
    public final int value;

    /**
     * The arguments come as owner, value, kind, which is not the order the fields are declared in.
     * Callers must pass kind last.
     */
    public IntValueRunnable(Object obj, int i, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.value = i;
    }

    // Runs the action selected by kind on the owner with the stored int value.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 3:
                DailyBadgeFragment fragment = (DailyBadgeFragment) this.owner;
                int position = this.value;
                // Throws a NullPointerException if the owner is null, before any view is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListScreenBinding listScreenBinding = fragment.binding;
                // A null binding throws rather than being skipped, unlike the default branch.
                if (listScreenBinding != null) {
                    // Animates the scroll, unlike the instant jump in the default branch.
                    listScreenBinding.recyclerView.smoothScrollToPosition(position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                PaintingTaskListContainerFragment containerFragment = (PaintingTaskListContainerFragment) this.owner;
                int rewardCount = this.value;
                String containerTag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(containerFragment, "this$0");
                TextView notifyView = containerFragment.rewardDiamondCountText;
                // The field is read again and null-checked before each of the following view
                // calls. Any read that finds it unset throws instead of skipping.
                if (notifyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                // 0 is View.VISIBLE, so the notice becomes visible even if an earlier run left it
                // hidden.
                notifyView.setVisibility(0);
                TextView scaleXView = containerFragment.rewardDiamondCountText;
                if (scaleXView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                // Scale is reset to 1 and translation to 0 so each run starts from an
                // untransformed view rather than from where a previous animation left it.
                scaleXView.setScaleX(1.0f);
                TextView scaleYView = containerFragment.rewardDiamondCountText;
                if (scaleYView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                scaleYView.setScaleY(1.0f);
                TextView translationXView = containerFragment.rewardDiamondCountText;
                if (translationXView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                translationXView.setTranslationX(0.0f);
                TextView translationYView = containerFragment.rewardDiamondCountText;
                if (translationYView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                translationYView.setTranslationY(0.0f);
                TextView textView = containerFragment.rewardDiamondCountText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDiamondRewardNotifyView");
                    throw null;
                }
                // The count is formatted into the add_n string resource, so a value of 5 is passed
                // as the single format argument 5.
                textView.setText(containerFragment.getString(R.string.add_n, Integer.valueOf(rewardCount)));
                // Four new holders are created on every run and passed to the update listener.
                // Each animation therefore gets its own mutable state.
                final CounterValue targetX = new CounterValue();
                final CounterValue targetY = new CounterValue();
                final CounterValue progress = new CounterValue();
                final CounterValue factor = new CounterValue();
                // The animator only produces a fraction from 0 to 1. The update listener turns
                // that fraction into view changes.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new DiamondRewardUpdateListener(targetX, targetY, containerFragment, progress, factor));
                animator.addListener(new DiamondRewardAnimatorListener(containerFragment));
                // With a 2000 ms start delay and 500 ms duration, the text stays still for about 2
                // s and the animation ends about 2.5 s after run().
                animator.setDuration(500L);
                animator.setStartDelay(2000L);
                animator.start();
                return;
            default:
                // Reached for any kind other than 3 or 4, including 0.
                PaintingTaskListFragment listFragment = (PaintingTaskListFragment) this.owner;
                int listPosition = this.value;
                String listTag = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                RecyclerView recyclerView = listFragment.getRecyclerView();
                // A missing RecyclerView makes this branch a silent no-op rather than an
                // exception.
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(listPosition);
                    return;
                }
                return;
        }
    }
}
