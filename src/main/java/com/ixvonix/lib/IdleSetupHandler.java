/*
 * Runs one-time setup for a task-list fragment once the main thread's message queue goes idle. It
 * wires click listeners, starts a looping title animator, and hooks activity-scoped view models to
 * the fragment's view lifecycle. It is built from the hosting activity and the fragment, and
 * queueIdle reads and writes the fragment's fields directly, such as clockIcon, titleAnimator and
 * playingTimeViewModel. The playing-time observer is attached only when the feature flag is on;
 * otherwise the clock is hidden and the animator just started is cancelled.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.os.MessageQueue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IdleSetupHandler implements MessageQueue.IdleHandler {
    public final PaintingTaskListContainerFragment fragment;
    public final FragmentActivity parentActivity;

    public IdleSetupHandler(FragmentActivity activity, PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        this.fragment = paintingTaskListContainerFragment;
        this.parentActivity = activity;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        PaintingTaskListContainerFragment this$0 = this.fragment;
        FragmentActivity parentActivity = this.parentActivity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
        // A fragment replaced before the queue went idle has no view left to set up.
        if (this$0.getView() == null) {
            // Returning false tells the message queue to drop this handler, so setup is not
            // retried on a later idle pass.
            return false;
        }
        View view = this$0.clockIcon;
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher4(this$0, 8));
        }
        View view2 = this$0.getInitialTaskIndex;
        if (view2 != null) {
            view2.setOnClickListener(new FabClickListener(this$0, 1));
        }
        // Stays still for most of each cycle, then wiggles briefly near the end
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 1.0f, -1.0f, 0.0f);
        // The 18 values split each cycle's fraction into 17 equal steps, of which the first 12 are
        // still.
        ofFloat.setDuration(2800L);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animator runs until cancelled.
        ofFloat.setRepeatCount(-1);
        ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(this$0, 3));
        ofFloat.addListener(new AnimatorEndListener2());
        ofFloat.start();
        this$0.titleAnimator = ofFloat;
        // Scoping the provider to the activity hands back the same view model to every fragment of
        // that activity.
        this$0.playingTimeViewModel = new ViewModelProvider(parentActivity).get(PlayingTimeViewModel.class);
        List<PlayingTimeTask> items = PresetConfig.presets;
        if (com.ixvonix.lib.FeatureFlags.isPlayingTimeEnabled()) {
            PlayingTimeViewModel playingTimeViewModel = this$0.playingTimeViewModel;
            if (playingTimeViewModel != null) {
                ((MutableLiveData) playingTimeViewModel.playingTimeLiveData.getValue()).observe(this$0.getViewLifecycleOwner(), new com.norsalix.art.activity.fragment.FunctionObserver(new PlayingTimeObserver(this$0)));
            } else {
                // Kotlin's lateinit check: the helper itself throws, so the next line is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("playingTimeViewModel");
                throw null;
            }
        } else {
            View view3 = this$0.clockIcon;
            if (view3 != null) {
                // 8 is View.GONE, so the hidden clock also gives up its layout space.
                view3.setVisibility(8);
            }
            ValueAnimator valueAnimator = this$0.titleAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
        // Observing with the view lifecycle owner detaches the observer when the fragment's view
        // is destroyed, not when the fragment is.
        new ViewModelProvider(parentActivity).get(GifViewModel.class).getLiveData().observe(this$0.getViewLifecycleOwner(), new com.norsalix.art.activity.fragment.FunctionObserver(new PlayingTimeDayReset(this$0)));
        // Both exits return false, so this handler runs at most once per registration.
        return false;
    }
}
