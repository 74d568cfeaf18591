/*
 * Pairs a non-null task id with an optional unlockBy string, as a Room entity keyed by taskId that
 * LoganSquare maps to the JSON keys id and unlock_by. equals and hashCode both use both fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class UnlockTaskInfo implements Serializable {
    @PrimaryKey
    @ColumnInfo
    @JsonField(name = "id")
    @NotNull
    public String taskId;

    @ColumnInfo
    @JsonField(name = "unlock_by")
    @Nullable
    public String unlockBy;

    @Override
    @NotNull
    public final String toString() {
        return FileUtils.newStringBuilder("UnlockTaskInfo(id=").append(this.taskId).append(", unlockBy=").append(this.unlockBy).append(')').toString();
    }

    /**
     * Supplies an empty id so that the non-null check in the two-argument constructor passes. The
     * JSON mapper uses this constructor before filling the fields.
     */
    public UnlockTaskInfo() {
        this("", null);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnlockTaskInfo)) {
            return false;
        }
        UnlockTaskInfo otherBean = (UnlockTaskInfo) other;
        // areEqual is null-safe, so a null unlockBy on both sides still counts as equal.
        if (!Intrinsics.areEqual(this.taskId, otherBean.taskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlockBy, otherBean.unlockBy)) {
            return false;
        }
        return true;
    }

    /**
     * Throws for a null id before assigning either field, while unlockBy may be null.
     */
    public UnlockTaskInfo(@NotNull String id, @Nullable String unlockBy) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.taskId = id;
        this.unlockBy = unlockBy;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the id's hash plus unlockBy's hash, with a null unlockBy adding
        // 0. For example, hashes of 2 and 5 give 67.
        int result = this.taskId.hashCode();
        String str = this.unlockBy;
        result = (result * 31) + (str != null ? str.hashCode() : 0);
        return result;
    }
}
