/*
 * Presents a list of child timelines as one timeline, numbering each child's windows and periods
 * after those of all earlier children. A global index is the child's entry in firstWindowIndices
 * or firstPeriodIndices plus the child's own index. Each lookup finds the child with a floor
 * binary search over those offsets, delegates with the local index, then shifts the result back
 * into global numbers. The children, offsets and child uids are read from
 * ConcatenatedTimelineImpl, which the lookups cast this to. With shuffle on, shuffleOrder sets the
 * order children are walked in, and empty children are skipped in every walk.
 */
package com.ixvonix.lib;

import android.util.Pair;

/**
 * The concatenation of multiple timelines.
 */
public abstract class ConcatenatedTimeline extends Timeline2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Taken from the shuffle order's length, so child indices used against the impl's arrays run
     * from 0 to childCount - 1.
     */
    public final int childCount;
    /**
     * The only constructor sets this to false and it is final, so the atomic branches below never
     * alter the repeat mode or shuffle flag for this class.
     */
    public final boolean isAtomic;
    public final ShuffleOrder shuffleOrder;

    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.isAtomic = false;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // -1 is the "no window" answer used by every lookup here.
        if (childCount == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // Start at the shuffle order's first child, or at child 0 when in order, then skip empty
        // children. If the walk runs out, no child has a window.
        int firstWindowIndex =
                shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        while (((ConcatenatedTimelineImpl)this).timelines[firstWindowIndex].isEmpty()) {
            firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffleModeEnabled);
            if (firstWindowIndex == -1) {
                return -1;
            }
        }
        // Shift by the windows of all earlier children. For example, a child whose offset is 5 and
        // whose own first window is 1 gives global index 6.
        return ((ConcatenatedTimelineImpl)this).firstWindowIndices[firstWindowIndex] + ((ConcatenatedTimelineImpl)this).timelines[firstWindowIndex]
                .getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // Walk back from the last child in play order, skipping empty ones. When in order,
        // stepping below child 0 ends the walk with -1.
        int lastWindowIndex = shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (((ConcatenatedTimelineImpl)this).timelines[lastWindowIndex].isEmpty()) {
            if (shuffleModeEnabled) {
                lastWindowIndex = shuffleOrder.getPreviousIndex(lastWindowIndex);
            } else if (lastWindowIndex > 0) {
                lastWindowIndex--;
            } else {
                lastWindowIndex = -1;
            }
            if (lastWindowIndex == -1) {
                return -1;
            }
        }
        return ((ConcatenatedTimelineImpl)this).firstWindowIndices[lastWindowIndex] + ((ConcatenatedTimelineImpl)this).timelines[lastWindowIndex]
                .getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            // Special case atomic timeline as it does not expose information of its child timelines.
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        // Find next window within current child.
        int childIndex =
                ArrayUtil.binarySearchFloor(
                        ((ConcatenatedTimelineImpl)this).firstWindowIndices,
                        index + 1,
                        /* inclusive= */ false,
                        /* stayInBounds= */ false);
        // The floor search for index + 1, not inclusive, picks the child whose range holds index.
        // With offsets {0, 2, 2, 5} and index 2 that is child 2, because empty child 1 also starts
        // at 2.
        int firstWindowIndexInChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[childIndex];
        // Mode 2 is replaced by 0 for the child, so wrapping back to the start is decided below
        // across all children rather than inside one child.
        int newIndexInChild =
                ((ConcatenatedTimelineImpl)this).timelines[childIndex].getNextIndex(
                        index - firstWindowIndexInChild,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (newIndexInChild != -1) {
            // Still inside the same child, so convert back to global numbering: offset 2 plus
            // local 1 gives 3.
            return firstWindowIndexInChild + newIndexInChild;
        }
        // Find next window in the next child.
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && ((ConcatenatedTimelineImpl)this).timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            int firstWindowIndexInNextChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[nextChildIndex];
            int firstWindowInNextChild =
                    ((ConcatenatedTimelineImpl)this).timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
            return firstWindowIndexInNextChild + firstWindowInNextChild;
        }
        // With repeat-all, wrap around to the first window.
        if (repeatMode == 2) {
            // This returns -1 when every child is empty.
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getPreviousIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            // Special case atomic timeline as it does not expose information of its child timelines.
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }

        // Find previous window within current child.
        int childIndex =
                ArrayUtil.binarySearchFloor(
                        ((ConcatenatedTimelineImpl)this).firstWindowIndices,
                        index + 1,
                        /* inclusive= */ false,
                        /* stayInBounds= */ false);
        int firstWindowIndexInChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[childIndex];
        // Mirror of getNextIndex: ask the child first, with mode 2 replaced by 0, then fall back
        // to the last window of the nearest earlier non-empty child.
        int newIndexInChild =
                ((ConcatenatedTimelineImpl)this).timelines[childIndex].getPreviousIndex(
                        index - firstWindowIndexInChild,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (newIndexInChild != -1) {
            return firstWindowIndexInChild + newIndexInChild;
        }

        // Find previous window in previous child.
        int previousChildIndex;
        // When in order, the step below child 0 yields -1 and ends the search. With shuffle, the
        // shuffle order picks the previous child, and its -1 is treated the same way.
        if (shuffleModeEnabled) {
            previousChildIndex = shuffleOrder.getPreviousIndex(childIndex);
        } else if (childIndex > 0) {
            previousChildIndex = childIndex - 1;
        } else {
            previousChildIndex = -1;
        }
        while (previousChildIndex != -1
                && ((ConcatenatedTimelineImpl)this).timelines[previousChildIndex].isEmpty()) {
            if (shuffleModeEnabled) {
                previousChildIndex = shuffleOrder.getPreviousIndex(previousChildIndex);
                continue;
            }
            if (previousChildIndex > 0) {
                previousChildIndex--;
                continue;
            }
            previousChildIndex = -1;
        }
        if (previousChildIndex != -1) {
            int firstWindowIndexInPrevChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[previousChildIndex];
            int lastWindowInPrevChild =
                    ((ConcatenatedTimelineImpl)this).timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
            return firstWindowIndexInPrevChild + lastWindowInPrevChild;
        }

        // With repeat-all, wrap around to the last window.
        if (repeatMode == 2) {
            // This is -1 when no child has any windows.
            return getLastWindowIndex(shuffleModeEnabled);
        }

        return -1;
    }

    @Override
    public final Window2 getWindow(
            int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        int childIndex =
                ArrayUtil.binarySearchFloor(
                        ((ConcatenatedTimelineImpl)this).firstWindowIndices,
                        windowIndex + 1,
                        /* inclusive= */ false,
                        /* stayInBounds= */ false);
        // The child fills the given window in place using its own numbering. The lines after the
        // call rewrite its uid and its period range into global terms.
        int firstWindowIndexInChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = ((ConcatenatedTimelineImpl)this).firstPeriodIndices[childIndex];
        ((ConcatenatedTimelineImpl)this).timelines[childIndex].getWindow(
                windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object uid = ((ConcatenatedTimelineImpl)this).uids[childIndex];
        // A child window with a real uid gets Pair(childUid, windowUid), so equal window uids from
        // different children stay distinct. With the dummy uid, the child uid alone is used.
        if (!Window2.DUMMY_UID.equals(window.uid)) {
            uid = Pair.create(uid, window.uid);
        }
        window.uid = uid;
        // Shift by the periods of earlier children. Local periods 0 to 1 in a child whose first
        // period index is 4 become 4 to 5.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex =
                ArrayUtil.binarySearchFloor(
                        ((ConcatenatedTimelineImpl)this).firstPeriodIndices,
                        periodIndex + 1,
                        /* inclusive= */ false,
                        /* stayInBounds= */ false);
        // Periods are located through firstPeriodIndices, but the period's windowIndex is shifted
        // by the same child's window offset.
        int firstWindowIndexInChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = ((ConcatenatedTimelineImpl)this).firstPeriodIndices[childIndex];
        ((ConcatenatedTimelineImpl)this).timelines[childIndex].getPeriod(
                periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        // The uid is wrapped as Pair(childUid, childPeriodUid) only when ids are requested.
        // getPeriodByUid and getIndexOfPeriod unpack this same shape.
        if (setIds) {
            Object uid = ((ConcatenatedTimelineImpl)this).uids[childIndex];
            period.uid = Pair.create(uid, period.uid);
        }
        return period;
    }

    @Override
    public final Period getPeriodByUid(Object uid, Period period) {
        // The uid must be a Pair of child uid and child period uid, as built by getPeriod or
        // getUidOfPeriod; any other object fails this cast.
        Pair<?, ?> childUidAndChildPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndChildPeriodUid.first;
        Object periodUid = childUidAndChildPeriodUid.second;
        Integer index = ((ConcatenatedTimelineImpl)this).childIndexByUid.get(childUid);
        int childIndex = index == null ? -1 : index;
        int firstWindowIndexInChild = ((ConcatenatedTimelineImpl)this).firstWindowIndices[childIndex];
        ((ConcatenatedTimelineImpl)this).timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        // The caller's compound uid is stored as given, in place of the child's own period uid.
        period.uid = uid;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Non-Pair uids and unknown child uids both answer -1 without asking any child.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndChildPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndChildPeriodUid.first;
        Object periodUid = childUidAndChildPeriodUid.second;
        Integer index = ((ConcatenatedTimelineImpl)this).childIndexByUid.get(childUid);
        int childIndex = index == null ? -1 : index;
        if (childIndex == -1) {
            return -1;
        }

        int periodIndexInChild = ((ConcatenatedTimelineImpl)this).timelines[childIndex].getIndexOfPeriod(periodUid);
        // A -1 from the child passes through. Otherwise the child's period offset is added, so
        // offset 4 plus local 1 gives 5.
        return periodIndexInChild == -1 ? -1 :
                (((ConcatenatedTimelineImpl)this).firstPeriodIndices[childIndex] + periodIndexInChild);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex =
                ArrayUtil.binarySearchFloor(
                        ((ConcatenatedTimelineImpl)this).firstPeriodIndices, periodIndex + 1, /* inclusive= */ false, /* stayInBounds= */ false);
        int firstPeriodIndexInChild = ((ConcatenatedTimelineImpl)this).firstPeriodIndices[childIndex];
        Object periodUidInChild =
                ((ConcatenatedTimelineImpl)this).timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        // Builds the same Pair(childUid, childPeriodUid) shape that getIndexOfPeriod decodes, so
        // the result can be looked up again there.
        return Pair.create(((ConcatenatedTimelineImpl)this).uids[childIndex], periodUidInChild);
    }

    // Internal methods.

    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // When in order, the child after the last one is -1. With shuffle, the shuffle order
        // chooses, and its -1 ends any walk the same way.
        return shuffleModeEnabled
                ? shuffleOrder.getNextIndex(childIndex)
                : childIndex < childCount - 1 ? childIndex + 1 : -1;
    }

}
