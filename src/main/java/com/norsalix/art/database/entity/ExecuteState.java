/*
 * A Room row and JSON object tracking one execution record keyed by a string id. It holds the
 * executed regions and status as strings plus an update time, section count, seconds and lock
 * color. The no-argument constructor sets every string empty and every number 0 except seconds,
 * which is -1, and the JSON mapper starts from these values. updateFrom copies everything but the
 * id from another record with the same id. equals and hashCode cover all seven fields in the same
 * order.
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
public final class ExecuteState implements Serializable {

    /**
     * This string is the primary key. It defaults to the empty string when no id is supplied.
     */
    @ColumnInfo
    @PrimaryKey
    @JsonField(name = "id")
    @NotNull
    public String executeStateId;

    @ColumnInfo
    @JsonField(name = "executed_regions")
    @NotNull
    public String executedRegions;

    @ColumnInfo
    @JsonField(name = "status")
    @NotNull
    public String status;

    @ColumnInfo
    @JsonField(name = "updated_time")
    public long updatedTime;

    @ColumnInfo
    @JsonField(name = "section_count")
    public int sectionCount;

    @ColumnInfo
    @JsonField(name = "seconds")
    public int seconds;
    
    @ColumnInfo
    @JsonField(name = "lock_color")
    public int lockColor;

    public ExecuteState() {
        // seconds starts at -1, unlike the other numeric fields.
        this("", "", "", 0, 0, -1, 0);
    }

    public ExecuteState(@NotNull String executeStateId, @NotNull String executedRegions, @NotNull String status, long updatedTime, int sectionCount, int seconds, int lockColor) {
        // Each string is checked before any field is set, and the first null throws. The message
        // names "id" for executeStateId.
        Intrinsics.checkNotNullParameter(executeStateId, "id"); Intrinsics.checkNotNullParameter(executedRegions, "executedRegions"); Intrinsics.checkNotNullParameter(status, "status");
        this.executeStateId = executeStateId;
        this.executedRegions = executedRegions;
        this.status = status;
        this.updatedTime = updatedTime;
        this.sectionCount = sectionCount;
        this.seconds = seconds;
        this.lockColor = lockColor;
    }

    /**
     * The copy happens only when both ids are equal, and two null ids also count as equal. With a
     * different id the call does nothing and gives the caller no signal. The id itself is never
     * overwritten, so this instance keeps its key.
     */
    public final void updateFrom(@NotNull ExecuteState executeState) {
        if (Intrinsics.areEqual(this.executeStateId, executeState.executeStateId)) {
            this.status = executeState.status;
            this.executedRegions = executeState.executedRegions;
            this.updatedTime = executeState.updatedTime;
            this.sectionCount = executeState.sectionCount;
            this.seconds = executeState.seconds;
            this.lockColor = executeState.lockColor;
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecuteState)) {
            return false;
        }
        ExecuteState executeState = (ExecuteState) obj;
        // areEqual compares the strings by equals and tolerates nulls.
        if (!Intrinsics.areEqual(this.executeStateId, executeState.executeStateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executedRegions, executeState.executedRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, executeState.status)) {
            return false;
        }
        if (this.updatedTime != executeState.updatedTime) {
            return false;
        }
        if (this.sectionCount != executeState.sectionCount) {
            return false;
        }
        if (this.seconds != executeState.seconds) {
            return false;
        }
        if (this.lockColor != executeState.lockColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the 31-multiplier fold over the fields in equals order. All three strings are
        // dereferenced, so they must be non-null. For the default instance, every step stays 0
        // until seconds adds -1, the next step multiplies it to -31, and lockColor 0 leaves the
        // result at -31.
        int result = this.executeStateId.hashCode() * 31;
        result = (result + this.executedRegions.hashCode()) * 31;
        result = (result + this.status.hashCode()) * 31;
        result = (result + Long.hashCode(this.updatedTime)) * 31;
        result = (result + Integer.hashCode(this.sectionCount)) * 31;
        result = (result + Integer.hashCode(this.seconds)) * 31;
        return Integer.hashCode(this.lockColor) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Fields are printed in equals order, with executeStateId labelled id= and the closing ')'
        // passed to finishWithInt.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("ExecuteState(id=");
        stringBuilder.append(this.executeStateId);
        stringBuilder.append(", executedRegions=");
        stringBuilder.append(this.executedRegions);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", updatedTime=");
        stringBuilder.append(this.updatedTime);
        stringBuilder.append(", sectionCount=");
        stringBuilder.append(this.sectionCount);
        stringBuilder.append(", seconds=");
        stringBuilder.append(this.seconds);
        stringBuilder.append(", lockColor=");
        return FileUtils.finishWithInt(stringBuilder, this.lockColor, ')');
    }
}
