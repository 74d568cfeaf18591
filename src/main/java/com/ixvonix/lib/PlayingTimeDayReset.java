/*
 * A Kotlin one-argument function that, given a date string, resets the stored daily playing time
 * when the date changes. With the playing time feature on and a date unlike the saved one, it
 * saves the new date, removes the claim and sets the seconds to zero. It then pushes the
 * recomputed minutes to the fragment's view model.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayingTimeDayReset extends Lambda implements Function1 {
    public final com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment fragment;

    public PlayingTimeDayReset(com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment fragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // the equals call below.
        String dateStr = (String) object;
        if (FeatureFlags.isPlayingTimeEnabled()) {
            PlayingTimeViewModel state = fragment.playingTimeViewModel;
            // a new date clears the stored claim and playing time
            if (!dateStr.equals(PreferenceUtils.getString("prefPlayingTimeDate"))) {
                PreferenceUtils.putString("prefPlayingTimeDate", dateStr);
                PreferenceUtils.remove("prefPlayingTimeClaim");
                PreferenceUtils.putLong("prefPlayingTimeInSec", 0L);
                // The seconds are read back and converted by integer division, so 0 seconds gives
                // 0 minutes and 119 would give 1.
                int playedMinutes = (int) (PreferenceUtils.getLong("prefPlayingTimeInSec") / 60);
                MutableLiveData<Integer> minutes = state != null ? state.playingTimeLiveData.getValue() : null;
                Integer current = minutes != null ? minutes.getValue() : null;
                // The value is set only when it is unset or differs, so observers are not notified
                // again for an unchanged 0. A missing view model or inner LiveData skips the
                // update.
                if (minutes != null && (current == null || playedMinutes != current.intValue())) {
                    minutes.setValue(playedMinutes);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
