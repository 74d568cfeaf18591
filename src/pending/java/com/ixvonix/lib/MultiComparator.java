/*
 * Packs several unrelated orderings into one Comparator. kind chooses both the ordering and the
 * type that both arguments are cast to, so elements of the wrong type throw ClassCastException.
 * Kinds of 12 and above, and negative kinds, take the default case.
 */
package com.ixvonix.lib;

import androidx.compose.ui.node.LayoutNode;

import io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile;
import io.bidmachine.media3.extractor.text.webvtt.WebvttCueParser;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiComparator implements Comparator {
    // selects which comparison compare() performs
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                LayoutNode first = (LayoutNode) obj;
                LayoutNode second = (LayoutNode) obj2;
                float firstValue = first.G;
                float secondValue = second.G;
                // Ascending by G; when the G values are equal, ascending by x.
                return firstValue == secondValue ? Intrinsics.compare(first.x, second.x) : Float.compare(firstValue, secondValue);
            }
            case 1:
                // Descending by score. With obj at 7 and obj2 at 3, Integer.compare(3, 7) is
                // negative, so the entry with 7 sorts first.
                return Integer.compare(((ScoredList.Entry) obj2).score, ((ScoredList.Entry) obj).score);
            case 2:
                // Descending by priority, so a higher priority on obj gives a negative result.
                return ((FrameData) obj2).priority - ((FrameData) obj).priority;
            case 3:
                return TrackSelectionController.TrackEntry.compare((TrackSelectionController.TrackEntry) obj, (TrackSelectionController.TrackEntry) obj2);
            case 4:
                com.google.android.exoplayer2.ui.c.b bVar = (com.google.android.exoplayer2.ui.c.b) obj;
                com.google.android.exoplayer2.ui.c.b bVar2 = (com.google.android.exoplayer2.ui.c.b) obj2;
                // Descending by b, then ascending by c, then by d when the earlier fields tie.
                int compare = Integer.compare(bVar2.b, bVar.b);
                if (compare != 0) {
                    return compare;
                }
                int compareTo = bVar.c.compareTo(bVar2.c);
                return compareTo == 0 ? bVar.d.compareTo(bVar2.d) : compareTo;
            case 5:
                SampleTable.Sample sample = (SampleTable.Sample) obj;
                SampleTable.Sample sample2 = (SampleTable.Sample) obj2;
                // Ascending by sample index.
                return sample.index - sample2.index;
            case 6:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = TextCharsets.defaultCharset;
                // Descending by file name compared as strings, so b.txt sorts before a.txt.
                return file2.getName().compareTo(file.getName());
            case 7:
                return AdParamsParser.comparePhases((Rendering.Phase) obj, (Rendering.Phase) obj2);
            case 8:
                return VersionOrder.compare((VersionWrapper) obj, (VersionWrapper) obj2);
            case 9:
                return DefaultTrackSelector.b.compareSelections((List) obj, (List) obj2);
            case 10:
                return DefaultTrackSelector.f.a((DefaultTrackSelector.f) obj, (DefaultTrackSelector.f) obj2);
            case 11:
                return SlidingPercentile.b((SlidingPercentile.b) obj, (SlidingPercentile.b) obj2);
            default:
                return WebvttCueParser.b.a((WebvttCueParser.b) obj, (WebvttCueParser.b) obj2);
        }
    }
}
