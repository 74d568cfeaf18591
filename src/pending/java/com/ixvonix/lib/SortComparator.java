/*
 * Orders objects in the way picked by the id fixed at construction. compare casts both arguments
 * to the type its case expects, so arguments of another type throw ClassCastException. Orderings
 * here include timed values by start time, files by modification time and Crashlytics custom
 * attributes by key. Ids 7 to 10 delegate to static comparison helpers of the media library, and
 * every id outside 1 to 10 uses the slow-motion segment comparison.
 */
package com.ixvonix.lib;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile;
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;

import java.io.File;
import java.util.Comparator;
import java.util.List;

// Comparator whose ordering is chosen by id.
public final class SortComparator implements Comparator {
    /**
     * Fixed at construction, so an instance keeps one ordering for its whole life.
     */
    public final int id;

    public SortComparator(int i) {
        id = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = 0;
        switch (this.id) {
            case 1:
                TrackInfo leftInfo = (TrackInfo) first;
                TrackInfo rightInfo = (TrackInfo) second;
                int count = ((TrackGroupHolder.Entry) null).count;
                long leftKey = leftInfo.sortKey;
                long rightKey = rightInfo.sortKey;
                int ignored = ow4.a;
                if (leftKey < rightKey) {
                    i = -1;
                } else if (leftKey != rightKey) {
                    i = 1;
                }
                return i;
            case 2:
                TimedValue leftValue = (TimedValue) first;
                TimedValue rightValue = (TimedValue) second;
                // Long.compare gives ascending start time and avoids the overflow that subtracting
                // two longs could cause.
                return Long.compare(leftValue.startMillis, rightValue.startMillis);
            case 3:
                Integer leftNum = (Integer) first;
                Integer rightNum = (Integer) second;
                cx2<Integer> ordering = TrackSelectionController.ordering;
                return 0;
            case 4:
                return ((TrackSelectionController.Candidate) null).compareCandidates((TrackSelectionController.Candidate) first, (TrackSelectionController.Candidate) second);
            case 5:
                // newest file first
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            case 6:
                // Ascending natural order of the attribute keys via compareTo.
                return ((CrashlyticsReport.CustomAttribute) first).getKey().compareTo(((CrashlyticsReport.CustomAttribute) second).getKey());
            case 7:
                return DefaultTrackSelector.f.compareSelections((List) first, (List) second);
            case 8:
                return DefaultTrackSelector.f.a((DefaultTrackSelector.f) first, (DefaultTrackSelector.f) second);
            case 9:
                return DefaultTrackSelector.f.b((DefaultTrackSelector.f) first, (DefaultTrackSelector.f) second);
            case 10:
                return SlidingPercentile.a((SlidingPercentile.b) first, (SlidingPercentile.b) second);
            // Reached for id 0, for negative ids and for anything above 10.
            default:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
        }
    }
}
