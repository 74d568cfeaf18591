/*
 * Holds badge-event progress as a Gson-mapped bean: two flags, an ordered list of task ids and a
 * set of finished task ids. The no-argument constructor goes through the mask constructor with
 * every default. Gson uses that constructor too, so keys missing from the JSON keep those
 * defaults. Each @SerializedName equals its field name, so renaming a field leaves the stored key
 * unchanged.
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

public final class BadgeEventSaveInfo {
    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog;
    @SerializedName("unlockFirstPic")
    private boolean unlockFirstPic;
    @SerializedName("taskIdList")
    @NotNull
    private List<String> taskIdList;
    @SerializedName("finishedTaskIdSet")
    @NotNull
    private Set<String> finishedTaskIdSet;

    public BadgeEventSaveInfo() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: both flags become false,
        // the task list becomes Kotlin's shared read-only EmptyList, and the finished set becomes
        // a new LinkedHashSet.
        this(false, false, null, null, 15, null);
    }

    // Replaces the arguments whose bit is set in defaultsMask with their default values.
    public BadgeEventSaveInfo(final boolean shownGuideDialog, final boolean unlockFirstPic, final List taskIdList, final Set finishedTaskIdSet, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Of the two collection defaults, only the finished set is a fresh mutable instance that
        // can grow in place; the default task list is swapped out through setTaskIdList instead.
        this((defaultsMask & 1) != 0 ? false : shownGuideDialog, (defaultsMask & 2) != 0 ? false : unlockFirstPic, (defaultsMask & 4) != 0 ? EmptyList.INSTANCE : taskIdList,
                (defaultsMask & 8) != 0 ? new LinkedHashSet() : finishedTaskIdSet);
    }

    public BadgeEventSaveInfo(final boolean shownGuideDialog, final boolean unlockFirstPic, @NotNull final List<String> taskIdList, @NotNull final Set<String> finishedTaskIdSet) {
        // A null list is rejected here with a NullPointerException from Intrinsics, and the
        // collection setters below apply the same check.
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        Intrinsics.checkNotNullParameter(finishedTaskIdSet, "finishedTaskIdSet");
        this.shownGuideDialog = shownGuideDialog;
        this.unlockFirstPic = unlockFirstPic;
        this.taskIdList = taskIdList;
        this.finishedTaskIdSet = finishedTaskIdSet;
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

    public final void setFinishedTaskIdSet(@NotNull final Set<String> finishedTaskIdSet) {
        Intrinsics.checkNotNullParameter(finishedTaskIdSet, "<set-?>");
        this.finishedTaskIdSet = finishedTaskIdSet;
    }

    public final void setShownGuideDialog(final boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setTaskIdList(@NotNull final List<String> taskIdList) {
        Intrinsics.checkNotNullParameter(taskIdList, "<set-?>");
        this.taskIdList = taskIdList;
    }

    public final void setUnlockFirstPic(final boolean unlockFirstPic) {
        this.unlockFirstPic = unlockFirstPic;
    }
}
