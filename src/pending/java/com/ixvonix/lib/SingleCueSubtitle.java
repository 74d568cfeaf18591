/*
 * Subtitle holding either a single cue or, in EMPTY, none. It has exactly one event, at time 0,
 * and its cues apply from that time on.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class SingleCueSubtitle implements Subtitle {
    public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

    private final List<Cue> cues;

    public SingleCueSubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    private SingleCueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Any time before 0 yields no cues; from 0 onward the stored list is returned.
        if (timeUs >= 0) {
            return this.cues;
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists, matching the event count of 1.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // A negative time points to the single event at index 0; from 0 on, -1 means no event
        // remains.
        return timeUs < 0 ? 0 : -1;
    }
}
