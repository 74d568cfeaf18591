/*
 * Click listener for PaintingTaskActivity whose behaviour is picked by a mode number fixed at
 * construction. Mode 0 forwards the click to the activity's waveProgress view, and any other mode
 * toggles painting music. Toggling starts music when no player exists yet. Otherwise it pauses or
 * resumes the player, stores the choice in the prefPlayPaintingMusic preference and logs an event
 * tagged with the card's extra_id.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PaintingTaskActivity activity;

    public ActivityClickListener2(PaintingTaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special: any other value, such as 1 or -5, takes the music branch.
        switch (this.mode) {
            case 0: {
                PaintingTaskActivity activity = this.activity;
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View waveProgress = activity.waveProgress;
                // A null waveProgress means the view was never assigned, so this throws instead of
                // silently ignoring the click.
                if (waveProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("waveProgress");
                    throw null;
                }

                waveProgress.performClick();
                break;
            }
            default: {
                PaintingTaskActivity activity = this.activity;
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String tag = PaintingMp3Player.TAG;
                // When the player is unavailable, the click does nothing.
                if (PaintingMp3Player.Availability.isAvailable()) {
                    // The first click only creates the player through startMusic, so no preference
                    // is written and no event is logged on that click.
                    if (activity.musicPlayer == null) {
                        activity.startMusic();
                    } else {
                        String key = activity.getIntent().getStringExtra("extra_id");
                        PaintingMp3Player player = activity.musicPlayer;
                        if (player != null) {
                            // The current playing flag sets the direction: a playing player pauses
                            // and the preference becomes false, while a stopped player plays and
                            // the preference becomes true.
                            if (player.playing) {
                                player.pause();
                                PreferenceUtils.putBoolean(activity, "prefPlayPaintingMusic", false);
                                Bundle bundle = BundleFactory.bundleOf("cardName", key);
                                Unit unit = Unit.INSTANCE;
                                EventLogger.logEvent(bundle, "PaintingTaskActivity_Music_offClick");
                            } else {
                                player.play();
                                PreferenceUtils.putBoolean(activity, "prefPlayPaintingMusic", true);
                                Bundle bundle = BundleFactory.bundleOf("cardName", key);
                                Unit unit = Unit.INSTANCE;
                                EventLogger.logEvent(bundle, "PaintingTaskActivity_Music_onClick");
                            }
                        }
                    }
                }
            }
        }
    }
}
