/*
 * A subtitle with a single event at time 0: from then on every cue in the list is active, and
 * before it none are.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

public final class SubtitleTimeline implements Subtitle {
    public final List<Cue> cues;

    public SubtitleTimeline(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        // Only index 0 is valid, matching the event count of 1.
        Assertions2.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 onward there is none, signalled by -1.
        return timeUs < 0 ? 0 : -1;
    }
}
