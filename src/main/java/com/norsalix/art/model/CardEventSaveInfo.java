/*
 * Holds card-event progress as a Gson-mapped bean: an item count, guide and video dialog flags,
 * and three lists of task ids (all, unlocked and finished). Construction uses the same
 * defaults-mask pattern as the other save-info types. Because Gson uses the no-argument
 * constructor, missing JSON keys fall back to its defaults. Setters only replace fields, and
 * nothing here persists the object.
 */
package com.norsalix.art.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventSaveInfo {
    @SerializedName("itemCount")
    private int itemCount;
    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog;
    @SerializedName("taskIdList")
    @NotNull
    private List<String> taskIdList;
    @SerializedName("unlockedTaskIdList")
    @NotNull
    private List<String> unlockedTaskIdList;
    @SerializedName("shownVideoDialog")
    private boolean shownVideoDialog;
    @SerializedName("finishedTaskIdList")
    @NotNull
    private List<String> finishedTaskIdList;

    public CardEventSaveInfo() {
        // Mask 63 sets all six bits from 1 through 0x20. The result is count 0, both flags false,
        // taskIdList as the shared read-only EmptyList, and fresh ArrayLists for the unlocked and
        // finished lists.
        this(0, false, null, null, false, null, 63, null);
    }

    // Replaces the arguments whose bit is set in defaultsMask with their default values.
    public CardEventSaveInfo(final int itemCount, final boolean shownGuideDialog, final List taskIdList, final List unlockedTaskIdList, final boolean shownVideoDialog, final List finishedTaskIdList, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit 0x10 is tested in inverted form, keeping shownVideoDialog only when the bit is
        // clear, which matches the other branches in effect; for example, mask 4 keeps every
        // argument except taskIdList.
        this((defaultsMask & 1) != 0 ? 0 : itemCount, (defaultsMask & 2) != 0 ? false : shownGuideDialog, (defaultsMask & 4) != 0 ? EmptyList.INSTANCE : taskIdList,
                (defaultsMask & 8) != 0 ? new ArrayList() : unlockedTaskIdList, (defaultsMask & 0x10) == 0 ? shownVideoDialog : false,
                (defaultsMask & 0x20) != 0 ? new ArrayList() : finishedTaskIdList);
    }

    /**
     * Only the three lists are null-checked; itemCount is stored as given, including zero or
     * negative values.
     */
    public CardEventSaveInfo(final int itemCount, final boolean shownGuideDialog, @NotNull final List<String> taskIdList, @NotNull final List<String> unlockedTaskIdList, final boolean shownVideoDialog, @NotNull final List<String> finishedTaskIdList) {
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        Intrinsics.checkNotNullParameter(unlockedTaskIdList, "unlockedTaskIdList");
        Intrinsics.checkNotNullParameter(finishedTaskIdList, "finishedTaskIdList");
        this.itemCount = itemCount;
        this.shownGuideDialog = shownGuideDialog;
        // Lists are stored by reference, so a caller's later changes to a mutable list it passed
        // in show up in this object.
        this.taskIdList = taskIdList;
        this.unlockedTaskIdList = unlockedTaskIdList;
        this.shownVideoDialog = shownVideoDialog;
        this.finishedTaskIdList = finishedTaskIdList;
    }

    @NotNull
    public final List<String> getFinishedTaskIdList() {
        return this.finishedTaskIdList;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final boolean getShownGuideDialog() {
        return this.shownGuideDialog;
    }

    public final boolean getShownVideoDialog() {
        return this.shownVideoDialog;
    }

    @NotNull
    public final List<String> getTaskIdList() {
        return this.taskIdList;
    }

    @NotNull
    public final List<String> getUnlockedTaskIdList() {
        return this.unlockedTaskIdList;
    }

    public final void setFinishedTaskIdList(@NotNull final List<String> finishedTaskIdList) {
        Intrinsics.checkNotNullParameter(finishedTaskIdList, "<set-?>");
        this.finishedTaskIdList = finishedTaskIdList;
    }

    public final void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    public final void setShownGuideDialog(final boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setShownVideoDialog(final boolean shownVideoDialog) {
        this.shownVideoDialog = shownVideoDialog;
    }

    public final void setTaskIdList(@NotNull final List<String> taskIdList) {
        Intrinsics.checkNotNullParameter(taskIdList, "<set-?>");
        this.taskIdList = taskIdList;
    }

    public final void setUnlockedTaskIdList(@NotNull final List<String> unlockedTaskIdList) {
        Intrinsics.checkNotNullParameter(unlockedTaskIdList, "<set-?>");
        this.unlockedTaskIdList = unlockedTaskIdList;
    }
}
