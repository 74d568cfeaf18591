package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Follows the minutes played today (PlayingTimeViewModel): the library page's clock shows while the
 * playing-time feature runs, and is lit once the first preset reward (PresetConfig) is reached.
 */
public final class PlayingTimeObserver extends Lambda implements Function1 {
    public final PaintingTaskListContainerFragment fragment;

    public PlayingTimeObserver(PaintingTaskListContainerFragment fragment) {
        // The 1 is the arity of this one-argument function.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        View clock = fragment.clockIcon;
        // Values that are not Integers are skipped, as are updates before the clock view exists.
        if (clock != null && value instanceof Integer) {
            clock.setVisibility(View.VISIBLE);
            int minutes = (Integer) value;
            // The clock lights once today's minutes reach the first preset's time. With a preset
            // of 30, 29 minutes leaves it dark and 30 lights it. With no presets it never lights.
            clock.setActivated(!PresetConfig.presets.isEmpty() && minutes >= PresetConfig.presets.get(0).time);
        }
        return Unit.INSTANCE;
    }
}
