/*
 * A subtitle track stored as two parallel lists. eventTimes must be sorted ascending for the
 * binary searches, and cueGroups entry i is what getCues returns when the floor index for a time
 * is i. The constructor does not check that the two lists have the same length.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.common.base.Preconditions;

public final class CueTimeline implements SubtitleTrack {

    public final List<List<SubtitleCue>> cueGroups;
    public final List<Long> eventTimes;

    public CueTimeline(ArrayList<List<SubtitleCue>> cueGroups, ArrayList<Long> eventTimes) {
        this.cueGroups = cueGroups;
        this.eventTimes = eventTimes;
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.size();
    }

    @Override
    public long getEventTime(int eventTimeIndex) {
        Preconditions.checkArgument(eventTimeIndex >= 0);
        Preconditions.checkArgument(eventTimeIndex < eventTimes.size());
        return eventTimes.get(eventTimeIndex);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Index of the first event time strictly after timeUs
        int index = Collections.binarySearch(eventTimes, timeUs);
        // Example with times [0, 5, 5, 9]: timeUs 3 is absent, so its insertion point 1 is
        // returned. timeUs 5 may match index 1 or 2, and the loop steps past every equal value to
        // index 3. timeUs 10 gives 4, past the end, so -1 is returned.
        if (index < 0) {
            index = ~index;
        } else {
            int size = eventTimes.size();
            while (++index < size && eventTimes.get(index).compareTo(timeUs) == 0) {}
        }
        return index < eventTimes.size() ? index : -1;
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        int index = MediaUtil.binarySearchFloor(eventTimes, timeUs, /* inclusive= */ true);
        // A floor index of -1 means no event time qualifies, so there are no cues.
        return index == -1 ? Collections.emptyList() : cueGroups.get(index);
    }
}
