package com.ixvonix.lib;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Objects;

/** A flexible representation of the structure of media content. */
public abstract class Timeline2 implements Bundleable2 {

    /**
     * Holds information about a window in a {@link Timeline2}.
     */
    public static final class Window2 implements Bundleable2 {

        /**
         * Default uid of a window whose uid has not been set.
         */
        public static final Object DUMMY_UID = new Object();

        /**
         * Shared placeholder tag; Object equality is by reference, so it only matches itself.
         */
        public static final Object DUMMY_TAG = new Object();

        /**
         * Default media item of a window.
         */
        public static final MediaItem2 EMPTY_MEDIA_ITEM;

        static {
            // Gives windows without a media item a non-null item with a fixed media id and
            // Uri.EMPTY.
            MediaItem2.Builder builder = new MediaItem2.Builder();
            builder.mediaId = "com.google.android.exoplayer2.Timeline";
            builder.uri = Uri.EMPTY;
            EMPTY_MEDIA_ITEM = builder.build();
        }

        /**
         * Bundle keys for the window fields. Keep each number unchanged and distinct so the keys
         * never collide.
         */
        public static final String FIELD_MEDIA_ITEM = MediaUtil.toKey(1);
        public static final String FIELD_PRESENTATION_START_TIME_MS = MediaUtil.toKey(2);
        public static final String FIELD_WINDOW_START_TIME_MS = MediaUtil.toKey(3);
        public static final String FIELD_ELAPSED_REALTIME_MS = MediaUtil.toKey(4);
        public static final String FIELD_DURATION_US = MediaUtil.toKey(5);
        public static final String FIELD_FIRST_PERIOD_INDEX = MediaUtil.toKey(6);
        public static final String FIELD_LAST_PERIOD_INDEX = MediaUtil.toKey(7);
        public static final String FIELD_POSITION_IN_FIRST_PERIOD_US = MediaUtil.toKey(8);
        public static final String FIELD_IS_PLACEHOLDER = MediaUtil.toKey(9);
        public static final String FIELD_DEFAULT_POSITION_US = MediaUtil.toKey(10);
        public static final String FIELD_IS_DYNAMIC = MediaUtil.toKey(11);
        public static final String FIELD_IS_LIVE = MediaUtil.toKey(12);
        public static final String FIELD_IS_SEEKABLE = MediaUtil.toKey(13);

        static {
            new WindowBundleCreator(11);
        }

        public Object uid;
        public MediaItem2 mediaItem;
        @Deprecated
        @Nullable
        public Object manifest;
        @Nullable
        public Object tag;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        @Deprecated
        public boolean isLive;
        @Nullable
        public MediaItem2.LiveConfiguration liveConfiguration;
        public boolean isPlaceholder;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        /**
         * uid and mediaItem start non-null; hashCode dereferences both without a null check.
         */
        public Window2() {
            uid = DUMMY_UID;
            mediaItem = EMPTY_MEDIA_ITEM;
        }

        /**
         * Throws if isLive and liveConfiguration disagree. set() keeps them in step by deriving
         * isLive from liveConfiguration.
         */
        public boolean hasLiveConfiguration() {
            Assertions2.checkState(isLive == (liveConfiguration != null));
            return liveConfiguration != null;
        }

        /**
         * Sets the data held by this window.
         */
        public void set(
                Object uid,
                @Nullable MediaItem2 mediaItem,
                @Nullable Object manifest,
                long presentationStartTimeMs,
                long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs,
                boolean isSeekable,
                boolean isDynamic,
                @Nullable MediaItem2.LiveConfiguration liveConfiguration,
                long defaultPositionUs,
                long durationUs,
                int firstPeriodIndex,
                int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            this.uid = uid;
            // A null media item falls back to EMPTY_MEDIA_ITEM, so mediaItem is never null after
            // set().
            this.mediaItem = mediaItem != null ? mediaItem : EMPTY_MEDIA_ITEM;
            this.tag =
                    (mediaItem == null || mediaItem.localConfiguration == null)
                            ? null
                            : mediaItem.localConfiguration.tag;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            // isLive is derived, not passed, so the check in hasLiveConfiguration holds after
            // every set().
            this.isLive = liveConfiguration != null;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            // set() always clears isPlaceholder; a caller that wants a placeholder must set it
            // after this call.
            this.isPlaceholder = false;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            // Exact class match rather than instanceof; Window2 is final, so the two agree.
            if (obj == null || !Window2.class.equals(obj.getClass())) {
                return false;
            }

            Window2 that = (Window2) obj;
            // manifest and isLive are left out here and in hashCode, which keeps the two methods
            // consistent.
            return MediaUtil.areEqual(uid, that.uid)
                    && MediaUtil.areEqual(mediaItem, that.mediaItem)
                    && MediaUtil.areEqual(tag, that.tag)
                    && MediaUtil.areEqual(liveConfiguration, that.liveConfiguration)
                    && presentationStartTimeMs == that.presentationStartTimeMs
                    && windowStartTimeMs == that.windowStartTimeMs
                    && elapsedRealtimeMs == that.elapsedRealtimeMs
                    && isSeekable == that.isSeekable
                    && isDynamic == that.isDynamic
                    && isPlaceholder == that.isPlaceholder
                    && defaultPositionUs == that.defaultPositionUs
                    && durationUs == that.durationUs
                    && firstPeriodIndex == that.firstPeriodIndex
                    && lastPeriodIndex == that.lastPeriodIndex
                    && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
        }

        @Override
        public int hashCode() {
            int result = 7;
            // Requires a non-null uid. mediaItem is always non-null after set(), but uid is only
            // non-null if the caller passes one.
            result = 31 * result + uid.hashCode();
            result = 31 * result + mediaItem.hashCode();
            result = 31 * result + (tag == null ? 0 : tag.hashCode());
            result = 31 * result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode());
            // Each long folds to an int by XOR of its high and low halves, the same as
            // Long.hashCode.
            result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
            result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
            result = 31 * result + (int) (elapsedRealtimeMs ^ (elapsedRealtimeMs >>> 32));
            result = 31 * result + (isSeekable ? 1 : 0);
            result = 31 * result + (isDynamic ? 1 : 0);
            result = 31 * result + (isPlaceholder ? 1 : 0);
            result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + firstPeriodIndex;
            result = 31 * result + lastPeriodIndex;
            result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
            return result;
        }
    }

    /**
     * Holds the data of a period in a {@link Timeline2}, including the state of its ad groups.
     */
    public static final class Period implements Bundleable2 {

        /**
         * Bundle keys for the period fields. Keep each number unchanged and distinct.
         */
        public static final String FIELD_WINDOW_INDEX = MediaUtil.toKey(0);
        public static final String FIELD_DURATION_US = MediaUtil.toKey(1);
        public static final String FIELD_POSITION_IN_WINDOW_US = MediaUtil.toKey(2);
        public static final String FIELD_PLACEHOLDER = MediaUtil.toKey(3);
        public static final String FIELD_AD_PLAYBACK_STATE = MediaUtil.toKey(4);

        static {
            new PeriodBundleCreator(10);
        }

        @Nullable
        public Object id;

        @Nullable
        public Object uid;

        /**
         * The index of the window to which this period belongs.
         */
        public int windowIndex;

        public long durationUs;

        public long positionInWindowUs;

        public boolean isPlaceholder;

        /**
         * The ad group playback state.
         */
        public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;

        /**
         * Returns the duration of the given ad, or the unset time if the ad count of the group is
         * not known.
         */
        public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            // durationsUs is read only when the ad count is known (count != -1). An ad index past
            // the array throws.
            AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        /**
         * Returns the index of the next ad group after {@code positionUs} that still has ads to play,
         * or -1 if there is none.
         */
        public int getAdGroupIndexAfterPositionUs(long positionUs) {
            AdPlaybackState state = adPlaybackState;
            long periodDurationUs = durationUs;
            int result = -1;
            // A Long.MIN_VALUE position, or one at or past a known period duration, returns -1
            // without scanning.
            if (positionUs != Long.MIN_VALUE
                    && (periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs)) {
                int index;
                // Removed groups at the start are skipped. A group qualifies if its time is
                // Long.MIN_VALUE (after every position) or later than positionUs, and its count is
                // unknown or it still has an ad to play.
                for (index = state.removedAdGroupCount; index < state.adGroupCount; index++) {
                    if (state.getAdGroup(index).timeUs == Long.MIN_VALUE
                            || state.getAdGroup(index).timeUs > positionUs) {
                        AdPlaybackState.AdGroup adGroup = state.getAdGroup(index);
                        if (adGroup.count == -1 || adGroup.getNextAdIndexToPlay(-1) < adGroup.count) {
                            break;
                        }
                    }
                }
                // index reaches adGroupCount only when no group qualified.
                if (index < state.adGroupCount) {
                    result = index;
                }
                return result;
            }
            return result;
        }

        /**
         * Returns the index of the ad group at or before {@code positionUs} that still has ads to
         * play, or -1 if there is none.
         */
        public int getAdGroupIndexForPositionUs(long positionUs) {
            AdPlaybackState state = adPlaybackState;
            long periodDurationUs = durationUs;
            int index;
            // Scans backward for the last group at or before positionUs. Example: groups at 0, 5 s
            // and Long.MIN_VALUE, duration 10 s, position 6 s. Group 2 counts as ahead because 6 s
            // < 10 s, and group 1 does not, so index 1 is checked.
            for (index = state.adGroupCount - 1; index >= 0; index--) {
                boolean beforeAdGroup;
                if (positionUs != Long.MIN_VALUE) {
                    long adGroupTimeUs = state.getAdGroup(index).timeUs;
                    beforeAdGroup = adGroupTimeUs == Long.MIN_VALUE
                            ? periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs
                            : positionUs < adGroupTimeUs;
                } else {
                    // A Long.MIN_VALUE position stops at the last group. Unlike the forward
                    // search, removed groups are not skipped.
                    beforeAdGroup = false;
                }
                if (!beforeAdGroup) {
                    break;
                }
            }
            if (index >= 0) {
                AdPlaybackState.AdGroup adGroup = state.getAdGroup(index);
                boolean hasUnplayedAds = true;
                // An unknown count (-1) counts as having unplayed ads. Otherwise the code treats
                // states 0 and 1 as unplayed.
                if (adGroup.count != -1) {
                    hasUnplayedAds = false;
                    for (int i = 0; i < adGroup.count; i++) {
                        int adState = adGroup.states[i];
                        if (adState == 0 || adState == 1) {
                            hasUnplayedAds = true;
                            break;
                        }
                    }
                }
                if (hasUnplayedAds) {
                    return index;
                }
            }
            return -1;
        }

        /**
         * Returns the time of the ad group at the given index.
         */
        public long getAdGroupTimeUs(int adGroupIndex) {
            return adPlaybackState.getAdGroup(adGroupIndex).timeUs;
        }

        /**
         * Returns the state of the given ad, or 0 if the ad count of the group is not known.
         */
        public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
            // With an unknown count this returns 0 without reading states.
            return adGroup.count != -1 ? adGroup.states[adIndexInAdGroup] : 0;
        }

        /**
         * Returns the first ad index in the specified ad group that should be played.
         */
        public int getFirstAdIndexToPlay(int adGroupIndex) {
            // Passing -1 starts the search at the first ad of the group.
            return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
        }

        public boolean isServerSideInserted(int adGroupIndex) {
            return adPlaybackState.getAdGroup(adGroupIndex).isServerSideInserted;
        }

        /**
         * Sets the data held by this period.
         */
        public void set(
                @Nullable Object id,
                @Nullable Object uid,
                int windowIndex,
                long durationUs,
                long positionInWindowUs,
                AdPlaybackState adPlaybackState,
                boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !Period.class.equals(obj.getClass())) {
                return false;
            }

            Period that = (Period) obj;
            return MediaUtil.areEqual(id, that.id)
                    && MediaUtil.areEqual(uid, that.uid)
                    && windowIndex == that.windowIndex
                    && durationUs == that.durationUs
                    && positionInWindowUs == that.positionInWindowUs
                    && isPlaceholder == that.isPlaceholder
                    && MediaUtil.areEqual(adPlaybackState, that.adPlaybackState);
        }

        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (uid == null ? 0 : uid.hashCode());
            result = 31 * result + windowIndex;
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
            result = 31 * result + (isPlaceholder ? 1 : 0);
            // adPlaybackState is dereferenced directly, so set() must not be given null.
            result = 31 * result + adPlaybackState.hashCode();
            return result;
        }
    }

    /**
     * An empty timeline.
     */
    public static final Timeline2 EMPTY_TIMELINE = new Timeline2() {
        // Every index is out of range, so index lookups throw and the uid lookup returns -1.
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window2 populateWindow(
                int windowIndex,
                Window2 window,
                long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    static {
        MediaUtil.toKey(0);
        MediaUtil.toKey(1);
        MediaUtil.toKey(2);
    }

    /**
     * Returns the number of windows in the timeline.
     */
    public abstract int getWindowCount();

    /**
     * Populates a {@link Window2} with data for the window at the specified index.
     */
    public final Window2 getWindow(int windowIndex, Window2 window) {
        // Uses no projection of the default position.
        return populateWindow(windowIndex, window, /* defaultPositionProjectionUs= */ 0L);
    }

    /**
     * Populates a {@link Window2} with data for the window at the specified index, projecting its
     * default start position by {@code defaultPositionProjectionUs}.
     */
    public abstract Window2 populateWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    /**
     * Returns the number of periods in the timeline.
     */
    public abstract int getPeriodCount();

    /**
     * Populates a {@link Period} with data for the period at the specified index.
     *
     * @param periodIndex The index of the period.
     * @param period The {@link Period} to populate.
     * @param setIds Whether the {@link Period#id} and {@link Period#uid} fields should be populated.
     * @return The populated {@link Period}, for convenience.
     */
    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /**
     * Returns the index of the period identified by {@code uid}, or -1 if the period is not in the
     * timeline.
     */
    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Returns the unique id of the period at the given index in the timeline.
     */
    public abstract Object getUidOfPeriod(int periodIndex);

    /** Returns whether the timeline has no windows. */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Returns the index of the window after the window at index {@code windowIndex} depending on the
     * {@code repeatMode} and whether shuffling is enabled.
     *
     * @return The index of the next window, or -1 if this is the last window.
     */
    public int getNextIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat modes: 0 off, 1 one, 2 all; any other value throws. Example with 3 windows at
        // index 2: off gives -1, all gives the first index, one gives 2.
        switch (repeatMode) {
            case 0: // Repeat off.
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? -1
                        : windowIndex + 1;
            case 1: // Repeat one.
                return windowIndex;
            case 2: // Repeat all.
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the window before the window at index {@code windowIndex} depending on the
     * {@code repeatMode} and whether shuffling is enabled.
     *
     * @return The index of the previous window, or -1 if this is the first window.
     */
    public int getPreviousIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0: // Repeat off.
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? -1
                        : windowIndex - 1;
            case 1: // Repeat one.
                return windowIndex;
            case 2: // Repeat all.
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? getLastWindowIndex(shuffleModeEnabled)
                        : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the last window in the playback order, or -1 if the timeline is empty.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        // shuffleModeEnabled is not read here; the order is always 0 to count - 1.
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the index of the first window in the playback order, or -1 if the timeline is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /**
     * Populates a {@link Period} with data for the period with the specified unique identifier.
     *
     * @param periodUid The unique identifier of the period.
     * @param period The {@link Period} to populate.
     * @return The populated {@link Period}, for convenience.
     */
    public Period getPeriodByUid(Object periodUid, Period period) {
        // An unknown uid gives index -1, which is passed to getPeriod unchanged.
        return getPeriod(getIndexOfPeriod(periodUid), period, /* setIds= */ true);
    }

    /**
     * Returns the period uid and the position in that period for a position in the given window.
     * Throws if no period corresponds to the position.
     */
    public final Pair<Object, Long> getPeriodPositionUs(
            Window2 window, Period period, int windowIndex, long defaultPositionUs) {
        // requireNonNull throws when the position is unset and the window has no default position.
        return Objects.requireNonNull(getPeriodPositionUs(
                window, period, windowIndex, defaultPositionUs, /* defaultPositionProjectionUs= */ 0L));
    }

    /**
     * Returns the period uid and the position in that period for a position in the given window, or
     * null if the position is unset and the window has no default position.
     *
     * @param window A {@link Window2} that will be reset and used for output.
     * @param period A {@link Period} that will be reset and used for output.
     * @param windowIndex The window index.
     * @param positionUs The position in the window, or the unset time to use the window's default
     *     start position.
     * @param defaultPositionProjectionUs A duration into the future that the populated window's
     *     default start position should be projected.
     */
    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(
            Window2 window,
            Period period,
            int windowIndex,
            long positionUs,
            long defaultPositionProjectionUs) {
        // Checked before populating, so a bad window index throws here rather than inside the
        // subclass.
        Assertions2.checkIndex(windowIndex, getWindowCount());
        populateWindow(windowIndex, window, defaultPositionProjectionUs);
        // The unset time falls back to the window default. If that is unset too, the result is
        // null.
        if (positionUs == -9223372036854775807L) {
            positionUs = window.defaultPositionUs;
            if (positionUs == -9223372036854775807L) {
                return null;
            }
        }
        // Walks forward while the next period starts at or before positionUs. Example: periods
        // start at 0 and 10 s; position 12 s picks the second period at 2 s.
        int periodIndex = window.firstPeriodIndex;
        // The scan skips ids. Only the final lookup sets them, because the uid is needed for the
        // result.
        getPeriod(periodIndex, period, false);
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != positionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).positionInWindowUs > positionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        getPeriod(periodIndex, period, /* setIds= */ true);
        long periodPositionUs = positionUs - period.positionInWindowUs;
        long periodDurationUs = period.durationUs;
        // Clamps to [0, duration - 1] when the duration is known. Example: duration 5 s, position
        // 7 s gives 4999999 us. Negative positions become 0.
        if (periodDurationUs != -9223372036854775807L) {
            periodPositionUs = Math.min(periodPositionUs, periodDurationUs - 1);
        }
        periodPositionUs = Math.max(0L, periodPositionUs);
        // Throws if getPeriod with setIds true left uid null.
        return Pair.create(Objects.requireNonNull(period.uid), periodPositionUs);
    }

    /**
     * Returns the index of the period after the period at index {@code periodIndex} depending on the
     * {@code repeatMode} and whether shuffling is enabled.
     *
     * @param periodIndex   The index of the period.
     * @param period        A {@link Period} to be used internally.
     * @param window        A {@link Window2} to be used internally.
     * @param repeatMode    A repeat mode.
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return The index of the next period, or -1 if this is the last period.
     */
    public final int getNextPeriodIndex(
            int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        // Within a window this moves to the next period. At the window's last period it jumps to
        // the first period of the next window by repeat mode. Both scratch objects are
        // overwritten.
        int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
        if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets different subclasses compare equal when their content matches.
        if (!(obj instanceof Timeline2)) {
            return false;
        }
        Timeline2 other = (Timeline2) obj;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Separate scratch objects for each side, because getWindow and getPeriod overwrite the
        // object they are given.
        Window2 window = new Window2();
        Period period = new Period();
        Window2 otherWindow = new Window2();
        Period otherPeriod = new Period();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window).equals(other.getWindow(i, otherWindow))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true))) {
                return false;
            }
        }
        // The shuffled playback order must match too. It is compared by stepping next indices with
        // repeat off from first to last. An empty timeline gives -1 for both ends and skips the
        // loop.
        int firstWindowIndex = getFirstWindowIndex(/* shuffleModeEnabled= */ true);
        if (firstWindowIndex != other.getFirstWindowIndex(/* shuffleModeEnabled= */ true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(/* shuffleModeEnabled= */ true);
        if (lastWindowIndex != other.getLastWindowIndex(/* shuffleModeEnabled= */ true)) {
            return false;
        }
        while (firstWindowIndex != lastWindowIndex) {
            int index = getNextIndex(firstWindowIndex, /* repeatMode= */ 0, /* shuffleModeEnabled= */ true);
            if (index != other.getNextIndex(firstWindowIndex,
                    /* repeatMode= */ 0, /* shuffleModeEnabled= */ true)) {
                return false;
            }
            firstWindowIndex = index;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the counts, every window and period, then the shuffled order, matching what equals
        // compares. The order loop ends when getNextIndex returns -1 after the last window.
        Window2 window = new Window2();
        Period period = new Period();
        int result = 7;
        result = 31 * result + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, window).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, period, true).hashCode();
        }
        int firstWindowIndex = getFirstWindowIndex(/* shuffleModeEnabled= */ true);
        while (firstWindowIndex != -1) {
            result = 31 * result + firstWindowIndex;
            firstWindowIndex = getNextIndex(firstWindowIndex,
                    /* repeatMode= */ 0, /* shuffleModeEnabled= */ true);
        }
        return result;
    }
}
