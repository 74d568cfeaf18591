/*
 * Holds one event's progress: whether the guide was shown, its start and end in epoch seconds,
 * whether the first picture was unlocked, the task id list and the ids finished so far. A single
 * instance per process is built lazily by FuriousRacingEventInfoLoader from the Gson JSON in
 * preference "prefFuriousRacingEventInfo", and Companion.getFuriousRacingEventInfo returns it. The
 * record* and update* methods change a field and then save the whole object back to that
 * preference. The plain setters only change memory, so their changes persist only when a later
 * saving call runs. isInInterval checks the clock against the two bounds, and isEnableCollecting
 * simply returns its answer.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FuriousRacingEventInfo {
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String POSTER_TASK_ID = "4GAiqBUUQQ";
    /**
     * Built on the first getFuriousRacingEventInfo call from the loader, so the preference is
     * parsed once and every later call returns the same instance; kotlin's lazy(initializer) also
     * synchronizes that first build.
     */
    @NotNull
    private static final Lazy<FuriousRacingEventInfo> furiousRacingEventInfoDelegate;
    /**
     * Filled by recordTaskDone; as a set, a repeated id does not raise the size that
     * isFinishedAllTasks counts.
     */
    @SerializedName("finishedTaskIdSet")
    @NotNull
    private Set<String> finishedTaskIdSet;
    /**
     * Epoch seconds, compared in isInInterval with the clock divided by 1000; null means the
     * interval has no end.
     */
    @SerializedName("endAt")
    @Nullable
    private Long endAt;
    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog;
    /**
     * Epoch seconds; null makes isInInterval fall back to a fixed built-in start value.
     */
    @SerializedName("startAt")
    @Nullable
    private Long startAt;
    /**
     * The default is Kotlin's shared immutable empty list, so adding to it throws
     * UnsupportedOperationException; replace it through setTaskIdList or updateTaskIdList.
     */
    @SerializedName("taskIdList")
    @NotNull
    private List<String> taskIdList;
    @SerializedName("unlockFirstPic")
    private boolean unlockFirstPic;

    public static final class Companion {
        @NotNull
        public final FuriousRacingEventInfo getFuriousRacingEventInfo() {
            // Throws NullPointerException if the loaded value is null rather than returning it.
            Object obj = FuriousRacingEventInfo.furiousRacingEventInfoDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(obj, "<get-furiousRacingEventInfo>(...)");
            return (FuriousRacingEventInfo) obj;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
        // Only the initializer is registered here; nothing is read from preferences until the
        // first access.
        furiousRacingEventInfoDelegate = LazyKt.lazy(FuriousRacingEventInfoLoader.INSTANCE);
    }

    public FuriousRacingEventInfo(boolean shownGuideDialog, @Nullable Long startAt, @Nullable Long endAt, boolean unlockFirstPic, @NotNull List<String> taskIdList, @NotNull Set<String> finishedTaskIdSet) {
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        Intrinsics.checkNotNullParameter(finishedTaskIdSet, "finishedTaskIdSet");
        this.shownGuideDialog = shownGuideDialog;
        this.startAt = startAt;
        this.endAt = endAt;
        this.unlockFirstPic = unlockFirstPic;
        this.taskIdList = taskIdList;
        this.finishedTaskIdSet = finishedTaskIdSet;
    }

    /**
     * Each mask bit swaps its argument for a default: 1 gives false, 2 and 4 give null, 8 gives
     * false, 0x10 the empty list, and 0x20 a new LinkedHashSet; with mask 63 all six bits are set,
     * so every passed argument is ignored.
     */
    public FuriousRacingEventInfo(boolean shownGuideDialog, Long startAt, Long endAt, boolean unlockFirstPic, List taskIdList, Set finishedTaskIdSet, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : shownGuideDialog, (mask & 2) != 0 ? null : startAt, (mask & 4) == 0 ? endAt : null, (mask & 8) == 0 ? unlockFirstPic : false,
                (mask & 0x10) != 0 ? EmptyList.INSTANCE : taskIdList, (mask & 0x20) != 0 ? new LinkedHashSet() : finishedTaskIdSet);
    }

    public FuriousRacingEventInfo() {
        // 63 is 0x3F, all six default bits, which is why null can be passed for the non-null list
        // and set.
        this(false, null, null, false, null, null, 63, null);
    }

    /**
     * Writes every field under its serialized name and replaces the whole stored string, so the
     * last save wins.
     */
    private final void save() {
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "string");
        PreferenceUtils.putString("prefFuriousRacingEventInfo", json);
    }

    @Nullable
    public final Long getEndAt() {
        return this.endAt;
    }

    @NotNull
    public final Set<String> getFinishedTaskIdSet() {
        return this.finishedTaskIdSet;
    }

    public final boolean getShownGuideDialog() {
        return this.shownGuideDialog;
    }

    @Nullable
    public final Long getStartAt() {
        return this.startAt;
    }

    @NotNull
    public final List<String> getTaskIdList() {
        return this.taskIdList;
    }

    public final boolean getUnlockFirstPic() {
        return this.unlockFirstPic;
    }

    public final boolean isEnableCollecting() {
        return this.isInInterval();
    }

    /**
     * Counts recorded ids only, without checking them against taskIdList; any six distinct ids, or
     * more, return true.
     */
    public final boolean isFinishedAllTasks() {
        return this.finishedTaskIdSet.size() >= 6;
    }

    public final boolean isInInterval() {
        // Both bounds are inclusive: with startAt 100 and endAt 200, times of 100 and 200 seconds
        // return true while 99 and 201 return false.
        long millisPerSecond = 1000;
        long time = Calendar.getInstance().getTimeInMillis() / millisPerSecond;
        Long start = this.startAt;
        long longValue = start != null ? start.longValue() : 1686787200L;
        Long end = this.endAt;
        // with no endAt the interval has no end bound
        if (end != null && time > end.longValue()) {
            return false;
        }
        // Before the end bound, the start bound decides.
        return time >= longValue ? true : false;
    }

    /**
     * Sets the flag and saves at once; the Gson output includes every other field as it is in
     * memory.
     */
    public final void recordShownGuideDialog() {
        this.shownGuideDialog = true;
        this.save();
    }

    public final void recordTaskDone(@NotNull String string) {
        Intrinsics.checkNotNullParameter(string, "taskId");
        // A duplicate id leaves the set unchanged but still triggers a save.
        this.finishedTaskIdSet.add(string);
        this.save();
    }

    public final void recordUnlockFirstPic() {
        this.unlockFirstPic = true;
        this.save();
    }

    /**
     * Unlike updateDate, this and the other set* methods do not save.
     */
    public final void setEndAt(@Nullable Long endAt) {
        this.endAt = endAt;
    }

    public final void setFinishedTaskIdSet(@NotNull Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.finishedTaskIdSet = set;
    }

    public final void setShownGuideDialog(boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setStartAt(@Nullable Long startAt) {
        this.startAt = startAt;
    }

    public final void setTaskIdList(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.taskIdList = list;
    }

    public final void setUnlockFirstPic(boolean unlockFirstPic) {
        this.unlockFirstPic = unlockFirstPic;
    }

    /**
     * Both bounds are replaced together; passing null for one clears it, so start falls back to
     * the built-in value or end becomes unbounded.
     */
    public final void updateDate(@Nullable Long startAt, @Nullable Long endAt) {
        this.startAt = startAt;
        this.endAt = endAt;
        this.save();
    }

    public final void updateTaskIdList(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "taskIdList");
        this.taskIdList = list;
        this.save();
    }
}
