/*
 * Holds an immutable list of track groups, each with per-track support codes and selection flags,
 * and answers whether any track of a given type is selected. Both the outer set and each group
 * compare and hash by value, so two instances built from equal data are interchangeable as keys.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class TrackSelectionSet implements Bundleable2 {

    /**
     * Shared instance holding no groups, for which isTypeSelected is always false.
     */
    public static final TrackSelectionSet EMPTY;
    public final ImmutableList<SelectedTrackGroup> trackGroups;

    static {
        ImmutableList.b preloaded = ImmutableList.c;
        EMPTY = new TrackSelectionSet(ArrayBackedImmutableList.EMPTY);
        MediaUtil.keyFor(0);
    }

    public TrackSelectionSet(ImmutableList<SelectedTrackGroup> trackGroups) {
        this.trackGroups = ImmutableList.copyOf(trackGroups);
    }

    /**
     * Returns true when some group both has at least one true selection flag and has
     * trackGroup.type equal to i. For example, a single group of type 2 with flags {false, true}
     * gives true for 2 and false for 1, while all-false or empty flag arrays never count.
     */
    public final boolean isTypeSelected(int i) {
        for (int i2 = 0; i2 < this.trackGroups.size(); i2++) {
            SelectedTrackGroup selectedTrackGroup = this.trackGroups.get(i2);
            boolean[] zArr = selectedTrackGroup.trackSelected;
            int length = zArr.length;
            boolean z = false;
            int i3 = 0;
            // Scans the flags and stops at the first true one, leaving z false when none is set.
            while (true) {
                if (i3 >= length) {
                    break;
                } else if (zArr[i3]) {
                    z = true;
                    break;
                } else {
                    i3++;
                }
            }
            if (z && selectedTrackGroup.trackGroup.type == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionSet.class != obj.getClass()) {
            return false;
        }
        // Equality and hashCode both rest on the group list, so order matters: the same groups in
        // a different order are not equal.
        return this.trackGroups.equals(((TrackSelectionSet) obj).trackGroups);
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }

    /**
     * One track group with its support codes and selection flags, where both arrays have one entry
     * per track in the group.
     */
    public static final class SelectedTrackGroup implements Bundleable2 {

        /**
         * Bundle field keys come from keyFor with indexes 0, 1, 3 and 4; index 2 is not used here.
         */
        public static final String FIELD_TRACK_GROUP = MediaUtil.keyFor(0);
        public static final String FIELD_ADAPTIVE_SUPPORTED = MediaUtil.keyFor(1);
        public static final String FIELD_TRACK_SUPPORT = MediaUtil.keyFor(3);
        public static final String FIELD_SELECTED_FLAGS = MediaUtil.keyFor(4);
        public final int length;
        public final TrackGroupSet trackGroup;
        public final boolean adaptive;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        static {
            new LiveBundler(7);
        }

        public SelectedTrackGroup(TrackGroupSet trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] selected) {
            int i = trackGroup.length;
            this.length = i;
            // Both arrays must have exactly trackGroup.length entries.
            Assertions2.checkArgument(i == trackSupport.length && i == selected.length);
            this.trackGroup = trackGroup;
            // A group with a single track is never adaptive, even when adaptiveSupported is true.
            this.adaptive = adaptiveSupported && i > 1;
            // Array clones keep later changes to the caller's arrays from altering this object.
            this.trackSupport = (int[]) trackSupport.clone();
            this.trackSelected = (boolean[]) selected.clone();
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || SelectedTrackGroup.class != obj.getClass()) {
                return false;
            }
            SelectedTrackGroup selectedTrackGroup = (SelectedTrackGroup) obj;
            // length is not compared directly because it follows from trackGroup.
            return this.adaptive == selectedTrackGroup.adaptive && this.trackGroup.equals(selectedTrackGroup.trackGroup) && Arrays.equals(this.trackSupport, selectedTrackGroup.trackSupport) && Arrays.equals(this.trackSelected, selectedTrackGroup.trackSelected);
        }

        @Override
        public final int hashCode() {
            // Expands to (trackGroupHash*31 + adaptive)*961 + supportHash*31 + selectedHash; for
            // example a group hash of 1, adaptive true and both array hashes 0 give 32*961 =
            // 30752.
            return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
        }
    }
}
