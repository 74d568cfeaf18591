/*
 * Runs when the rating dialog appears: it positions and animates a hand image over the star row,
 * marks the prompt as shown and reports it. Views are read through the prompt's weak references,
 * so a step is skipped when a view has already been released. The shown flag is saved to
 * preferences and synced when a context exists. An analytics event records which trigger opened
 * the dialog.
 */
package com.ixvonix.lib;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalix.art.activity.BaseActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class RatingDialogShowListener implements DialogInterface.OnShowListener {
    public final RatingPrompt state;
    public final Context context;

    public RatingDialogShowListener(RatingPrompt state, BaseActivity baseActivity) {
        this.state = state;
        this.context = baseActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        RatingPrompt dialog = this.state;
        Context context = this.context;
        Reference<ViewGroup> reference = dialog.starsContainerRef;
        ViewGroup viewGroup = reference != null ? reference.get() : null;
        if (viewGroup != null) {
            Reference<ImageView> reference2 = dialog.handImageRef;
            ImageView imageView = reference2 != null ? reference2.get() : null;
            if (imageView != null) {
                // Lowers the hand by half the stars container's height, e.g. a 120 px tall row
                // moves it down 60 px.
                imageView.setY(imageView.getY() + viewGroup.getHeight() / 2.0f);
            }
        }
        Reference<ViewGroup> containerReference = dialog.starsContainerRef;
        ViewGroup container = containerReference != null ? containerReference.get() : null;
        if (container != null) {
            Reference<ImageView> reference3 = dialog.handImageRef;
            ImageView imageView2 = reference3 != null ? reference3.get() : null;
            if (imageView2 != null) {
                // Any running animation is cancelled and the star selection is cleared before the
                // new animator is built.
                dialog.cancelAnimation();
                dialog.clearSelection();
                // Slide the hand across the stars container and back once
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView2, "translationX", container.getWidth());
                // A repeat count of 1 plays the 1500 ms run twice, so the whole animation lasts 3
                // seconds.
                animator.setRepeatCount(1);
                animator.setDuration(1500L);
                animator.addUpdateListener(new HandMoveUpdateListener(dialog, imageView2, container));
                animator.addListener(new HandMoveAnimatorListener(dialog, imageView2));
                AnimatorSet animatorSet = new AnimatorSet();
                // The prompt keeps only a weak reference to the set, so holding it does not keep
                // the set alive.
                dialog.animatorRef = new WeakReference<>(animatorSet);
                animatorSet.play(animator);
                animatorSet.start();
            }
        }
        dialog.rateUsShown = true;
        PreferenceUtils.putBoolean("prefRateUsDialogShowed", true);
        // Without a context the cloud sync is skipped, but the preference above is still written
        // locally.
        if (context != null) {
            CloudSyncManager.uploadDataOrPromptLogin(context, "type_shared_preference");
        }
        String showReason = UtilsKt.getShowReasonExtra(dialog.showReason);
        String from;
        // Maps the stored show reason to the analytics "from" value; any reason not listed here
        // logs an empty string.
        switch (showReason) {
            case "extra_show_reason_click_settings":
                from = "settings";
                break;
            case "extra_show_reason_finish_painting_and_continue":
                from = "continue";
                break;
            case "extra_show_reason_open_app_second_time":
                from = "open app";
                break;
            default:
                from = "";
                break;
        }
        Bundle bundle = BundleFactory.bundleOf("from", from);
        EventLogger.logEvent(bundle, "RatingDialog_onCreate");
    }
}
