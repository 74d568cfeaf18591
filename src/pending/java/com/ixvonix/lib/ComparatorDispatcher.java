/*
 * Packs many unrelated orderings into one Comparator, with kind picking the rule on each compare
 * call. Kinds 0, 1, 3 and 4 compute an ordering here, kinds 5 to 11 hand off to static comparison
 * methods of the ad and media libraries, and any other kind uses the span comparison of the
 * default branch. Each case casts both arguments, so the objects passed must match the kind or a
 * ClassCastException is thrown.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.VersionManager;
import io.bidmachine.ads.networks.gam.versions.VersionWrapper;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.offline.Download;
import io.bidmachine.media3.exoplayer.offline.DownloadManager;
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.extractor.text.webvtt.WebvttCueInfo;
import io.bidmachine.media3.ui.SpannedToHtmlConverter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ComparatorDispatcher implements Comparator {
    // Selects which comparison this instance performs.
    public final int kind;

    public ComparatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                x63 firstPair = (x63) first;
                x63 secondPair = (x63) second;
                // Orders by c minus b, smallest first. For example c=5, b=2 gives 3 and c=4, b=3
                // gives 1, so the result 2 places the first after the second.
                return ((Number) firstPair.c).intValue() - ((Number) firstPair.b).intValue()
                        - (((Number) secondPair.c).intValue() - ((Number) secondPair.b).intValue());
            case 1:
                List firstList = (List) first;
                List secondList = (List) second;
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one element.
                rn0.h firstBest = (rn0.h) Collections.max(firstList, new TrackInfoComparator(3));
                rn0.h secondBest = (rn0.h) Collections.max(secondList, new TrackScoreComparator(4));
                // The chain is fed, in order, the comparison of the two maxima, the two list
                // sizes, and two further maxima with their own comparator; f() returns its result.
                return t50$a.g(new TrackPreferenceComparator(3).compare(firstBest, secondBest)).
                        a(firstList.size(), secondList.size()).c((rn0.h) Collections.max(firstList, new ComparatorDispatcher(2)), (rn0.h) Collections.max(secondList, new TrackRankComparator(3)),
                        new TrackInfoComparator(4)).f();
            case 2:
                rn0.h receiver = null;
                return receiver.h((rn0.h) first, (rn0.h) second);
            case 3:
                com.google.android.exoplayer2.ui.c.b firstEntry = (com.google.android.exoplayer2.ui.c.b) first;
                com.google.android.exoplayer2.ui.c.b secondEntry = (com.google.android.exoplayer2.ui.c.b) second;
                // The arguments are swapped, so a larger a sorts first; ties fall to c and then to
                // d, both also in descending order.
                int result = Integer.compare(secondEntry.a, firstEntry.a);
                if (result == 0) {
                    result = secondEntry.c.compareTo(firstEntry.c);
                    if (result == 0)
                        result = secondEntry.d.compareTo(firstEntry.d);
                }

                return result;
            case 4:
                u74.a firstSample = (u74.a) first;
                u74.a secondSample = (u74.a) second;
                // Ascending by c; Float.compare puts NaN after every other value and treats 0.0 as
                // greater than -0.0.
                return Float.compare(firstSample.c, secondSample.c);
            case 5:
                return GAMLoader.e((GAMUnitData) first, (GAMUnitData) second);
            case 6:
                return VersionManager.a((VersionWrapper) first, (VersionWrapper) second);
            case 7:
                return DownloadManager.c.a((Download) first, (Download) second);
            case 8:
                return BaseTrackSelection.a((Format) first, (Format) second);
            case 9:
                return DefaultTrackSelector.e.compareSelections((List) first, (List) second);
            case 10:
                return DefaultTrackSelector.f.a((DefaultTrackSelector.f) first, (DefaultTrackSelector.f) second);
            case 11:
                return CueInfoOrdering.compareCues((WebvttCueInfo) first, (WebvttCueInfo) second);
            default:
                return SpannedToHtmlConverter.b.a((SpannedToHtmlConverter.b) first, (SpannedToHtmlConverter.b) second);
        }
    }
}
