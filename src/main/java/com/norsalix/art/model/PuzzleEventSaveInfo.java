/*
 * Gson-mapped record of a puzzle event's progress: guide-shown and first-picture flags, the task
 * id list and the finished id set. Unlike FuriousRacingEventInfo it has no start or end bounds and
 * never saves itself. The mask constructor fills defaults, and the no-arg constructor uses it to
 * start every field empty or false. The serialized names equal the field names, so renaming a
 * field alone leaves the stored JSON keys unchanged.
 */
package com.norsalix.art.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleEventSaveInfo {
    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog;
    /**
     * Defaults to Kotlin's shared immutable empty list, which throws on add; replace it with
     * setTaskIdList.
     */
    @SerializedName("taskIdList")
    @NotNull
    private List<String> taskIdList;
    /**
     * Defaults to a new LinkedHashSet, which keeps insertion order and collapses duplicate ids.
     */
    @SerializedName("finishedTaskIdSet")
    @NotNull
    private Set<String> finishedTaskIdSet;
    @SerializedName("unlockFirstPic")
    private boolean unlockFirstPic;

    public PuzzleEventSaveInfo(boolean shownGuideDialog, boolean unlockFirstPic, @NotNull List<String> taskIdList, @NotNull Set<String> finishedTaskIdSet) {
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        Intrinsics.checkNotNullParameter(finishedTaskIdSet, "finishedTaskIdSet");
        this.shownGuideDialog = shownGuideDialog;
        this.unlockFirstPic = unlockFirstPic;
        this.taskIdList = taskIdList;
        this.finishedTaskIdSet = finishedTaskIdSet;
    }

    /**
     * Mask bits 1 and 2 reset the two flags to false, bit 4 gives the empty list and bit 8 a new
     * set.
     */
    public PuzzleEventSaveInfo(boolean shownGuideDialog, boolean unlockFirstPic, List taskIdList, Set finishedTaskIdSet, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : shownGuideDialog, (mask & 2) != 0 ? false : unlockFirstPic, (mask & 4) != 0 ? EmptyList.INSTANCE : taskIdList,
                (mask & 8) != 0 ? new LinkedHashSet() : finishedTaskIdSet);
    }

    public PuzzleEventSaveInfo() {
        // 15 sets all four bits, so the null list and set arguments are replaced before the null
        // checks run.
        this(false, false, null, null, 15, null);
    }

    @NotNull
    public final Set<String> getFinishedTaskIdSet() {
        return this.finishedTaskIdSet;
    }

    public final boolean getShownGuideDialog() {
        return this.shownGuideDialog;
    }

    @NotNull
    public final List<String> getTaskIdList() {
        return this.taskIdList;
    }

    public final boolean getUnlockFirstPic() {
        return this.unlockFirstPic;
    }

    public final void setFinishedTaskIdSet(@NotNull Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.finishedTaskIdSet = set;
    }

    public final void setShownGuideDialog(boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setTaskIdList(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.taskIdList = list;
    }

    public final void setUnlockFirstPic(boolean unlockFirstPic) {
        this.unlockFirstPic = unlockFirstPic;
    }
}
