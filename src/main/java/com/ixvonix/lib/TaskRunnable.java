/*
 * Holds deferred work for three callers: sending feedback by mail, flying three icons of a
 * DailyBadgeFragment to a target point, and loading an animated preview into a list row. The
 * constructor only stores its four arguments, so every cast and null check happens inside run(),
 * on whatever thread runs it. Case 9 reads the fragment's binding and its three animator sets and
 * passes the shared start location to their listeners. Case 10 sizes a Glide GIF request from the
 * preview view's width at run time.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable multiplexes many deferred calls. type picks the branch, and first, second and third
 * are cast to that branch's argument types, so a mismatched combination fails with
 * ClassCastException only when run() executes, not at construction. The app's own three are kept:
 * 8 sends the feedback mail, 9 flies the daily badge screen's pumpkins to a tile, 10 loads a list
 * row's GIF.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type other than 8, 9 and 10 does nothing.
        switch (this.type) {
            case 8:
                FeedbackActivity activity = (FeedbackActivity) this.first;
                String title = (String) this.second;
                String content = (String) this.third;
                // The recipient is always the static FeedbackActivity.feedbackEmail; only the
                // title and content come from this runnable.
                String email = FeedbackActivity.feedbackEmail;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(content, "$content");
                activity.sendEmail(email, title, content);
                return;
            case 9:
                com.norsalix.art.activity.fragment.DailyBadgeFragment fragment = (com.norsalix.art.activity.fragment.DailyBadgeFragment) this.first;
                Point targetPoint = (Point) this.second;
                PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                String tag = com.norsalix.art.activity.fragment.DailyBadgeFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(targetPoint, "$targetPoint");
                Intrinsics.checkNotNullParameter(task, "$task");
                // Filled with ivRight's on-screen x and y; all six animators start from this same
                // point.
                int[] location = new int[2];
                // binding is null-checked before every read. If it was never assigned, the first
                // check throws, and no animator is built or started.
                ListScreenBinding locationBinding = fragment.binding;
                if (locationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                locationBinding.ivRight.getLocationOnScreen(location);
                ListScreenBinding backIconXBinding = fragment.binding;
                if (backIconXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View backIconXView = backIconXBinding.ivAdd;
                // Each icon moves from ivRight's screen position so that its horizontal center
                // lands on targetPoint.x and its top sits one and a half icon heights above
                // targetPoint.y. Example: target (500, 800) with ivAdd at 100 by 60 gives an end x
                // of 500 - 50 = 450 and an end y of 800 - 90 = 710. getWidth() / 2 is integer
                // division, so a width of 101 also subtracts 50.
                ObjectAnimator animBackIconStepX = ObjectAnimator.ofFloat(backIconXView, "x", location[0], (float) targetPoint.x - (backIconXView.getWidth() / 2));
                ListScreenBinding backIconYBinding = fragment.binding;
                if (backIconYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View backIconYView = backIconYBinding.ivAdd;
                ObjectAnimator animBackIconStepY = ObjectAnimator.ofFloat(backIconYView, "y", location[1], targetPoint.y - (backIconYView.getHeight() * 1.5f));
                ListScreenBinding shareXBinding = fragment.binding;
                if (shareXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View shareXView = shareXBinding.ivBack;
                // ivBack and ivEmpty use ivAdd's size, not their own, so all three icons aim
                // for the same spot.
                ObjectAnimator animShareStepX = ObjectAnimator.ofFloat(shareXView, "x", location[0], (float) targetPoint.x - (shareXBinding.ivAdd.getWidth() / 2));
                ListScreenBinding shareYBinding = fragment.binding;
                if (shareYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View shareYView = shareYBinding.ivBack;
                ObjectAnimator animShareStepY = ObjectAnimator.ofFloat(shareYView, "y", location[1], targetPoint.y - (shareYBinding.ivAdd.getHeight() * 1.5f));
                ListScreenBinding settingXBinding = fragment.binding;
                if (settingXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View settingXView = settingXBinding.ivEmpty;
                ObjectAnimator animSettingStepX = ObjectAnimator.ofFloat(settingXView, "x", location[0], (float) targetPoint.x - (settingXBinding.ivAdd.getWidth() / 2));
                ListScreenBinding settingYBinding = fragment.binding;
                if (settingYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View settingYView = settingYBinding.ivEmpty;
                ObjectAnimator animSettingStepY = ObjectAnimator.ofFloat(settingYView, "y", location[1], targetPoint.y - (settingYBinding.ivAdd.getHeight() * 1.5f));
                // Listeners are removed before new ones are added, so a set that was used on an
                // earlier run keeps only this run's listener.
                fragment.getAnimatorSet1().removeAllListeners();
                fragment.getAnimatorSet2().removeAllListeners();
                fragment.getAnimatorSet3().removeAllListeners();
                fragment.getAnimatorSet1().playTogether(animBackIconStepX, animBackIconStepY);
                fragment.getAnimatorSet2().playTogether(animShareStepX, animShareStepY);
                // Start delays of 0, 200 and 400 ms, each with a 1000 ms run, stagger the three
                // icons; the last one finishes 1400 ms after start.
                fragment.getAnimatorSet2().setStartDelay(200L);
                fragment.getAnimatorSet3().playTogether(animSettingStepX, animSettingStepY);
                fragment.getAnimatorSet3().setStartDelay(400L);
                fragment.getAnimatorSet1().setDuration(1000L);
                fragment.getAnimatorSet2().setDuration(1000L);
                fragment.getAnimatorSet3().setDuration(1000L);
                // All three listeners get the same location array. Only the third also receives
                // the task.
                fragment.getAnimatorSet1().addListener(new ArrowAnimatorListener(fragment, location));
                fragment.getAnimatorSet2().addListener(new PositionAnimatorListener(fragment, location));
                fragment.getAnimatorSet3().addListener(new TaskAnimatorListener(fragment, task, location));
                fragment.getAnimatorSet1().start();
                fragment.getAnimatorSet2().start();
                fragment.getAnimatorSet3().start();
                return;
            case 10:
                PaintingTaskListAdapter.PaintingTaskViewHolder holder = (PaintingTaskListAdapter.PaintingTaskViewHolder) this.first;
                String url = (String) this.second;
                Set updateImages = (Set) this.third;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Nothing is loaded when ContextUtils reports that the preview's context is not
                // alive.
                if (ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
                    int width = holder.getPreviewView().getWidth();
                    // Falls back to 512 when the view has no width yet, such as 0 before layout;
                    // otherwise the width is capped at 512.
                    int targetWidth = 512;
                    if (width > 0) {
                        targetWidth = Math.min(holder.getPreviewView().getWidth(), 512);
                    }
                    // Item type 1 gets a 16:9 portrait size and every other type gets a square.
                    // Example: width 300 with type 1 gives (int) 533.33 = 533, and width 800 is
                    // capped to 512 and gives 910. The GIF is requested at this override size, and
                    // ImageLoadListener2 receives the holder and the updateImages set.
                    int targetHeight = (int) (targetWidth * (holder.getItemType() == 1 ? 1.7777778f : 1.0f));
                    ((RequestBuilder) Glide.with(holder.getPreviewView().getContext()).asGif().load(url).addListener(new ImageLoadListener2(holder, updateImages)).override(targetWidth, targetHeight)).into(holder.getPreviewView());
                    return;
                }
                return;
        }
    }
}
