/*
 * A subtitle with a single event at time 0. The cues fixed at construction are shown from that
 * time onward, and queries before time 0 see no cues.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    private final List<Cue> cues;

    public StaticSubtitle(List<Cue> list) {
        // The list is wrapped as a read-only view, not copied, so later changes made through the
        // caller's list still show.
        this.cues = Collections.unmodifiableList(list);
    }

    @Override
    public List<Cue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int i) {
        // Only index 0 exists, matching an event count of 1; any other index fails the argument
        // check.
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // A time before 0 points to the sole event at index 0. From time 0 onward there is no
        // later event, so the result is -1.
        return j < 0 ? 0 : -1;
    }
}
