/*
 * Room entity that records one task id with an optional task list key and three int flags, and is
 * Serializable so it can be passed whole. Equality and hashing cover all five fields.
 */
package com.ixvonix.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class TaskInfo implements Serializable {

    /**
     * Primary key; the constructor throws a NullPointerException through checkNotNullParameter if
     * id is null.
     */
    @ColumnInfo
    @PrimaryKey
    @NotNull
    public String id;

    /**
     * May be null and is not part of the key.
     */
    @ColumnInfo
    @Nullable
    public String taskListKey;

    @ColumnInfo
    public int dailyTag;

    @ColumnInfo
    public int isModule;

    @ColumnInfo
    public int isUgc;

    public TaskInfo(int dailyTag, int isModule, int isUgc, @NotNull String id, @Nullable String taskListKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.taskListKey = taskListKey;
        this.dailyTag = dailyTag;
        this.isModule = isModule;
        this.isUgc = isUgc;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskInfo)) {
            return false;
        }
        TaskInfo taskInfo = (TaskInfo) obj;
        if (!Intrinsics.areEqual(this.id, taskInfo.id)) {
            return false;
        }
        // areEqual tolerates null on either side, so two null keys match while null and non-null
        // differ.
        if (!Intrinsics.areEqual(this.taskListKey, taskInfo.taskListKey)) {
            return false;
        }
        if (this.dailyTag != taskInfo.dailyTag) {
            return false;
        }
        if (this.isModule != taskInfo.isModule) {
            return false;
        }
        return this.isUgc == taskInfo.isUgc;
    }

    @Override
    public int hashCode() {
        // Draws on the same five fields that equals compares, with a null taskListKey contributing
        // 0.
        int h = this.id.hashCode() * 31;
        String str = this.taskListKey;
        return Integer.hashCode(this.isUgc) + HashCodes.combine(this.isModule, HashCodes.combine(this.dailyTag, (h + (str == null ? 0 : str.hashCode())) * 31, 31), 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("TaskInfo(id=");
        sb.append(this.id);
        sb.append(", taskListKey=");
        sb.append(this.taskListKey);
        sb.append(", dailyTag=");
        sb.append(this.dailyTag);
        sb.append(", isModule=");
        sb.append(this.isModule);
        sb.append(", isUgc=");
        return StringHelper.finish(sb, this.isUgc, ')');
    }

    /**
     * Builds an instance with all three flags 0 and no taskListKey.
     */
    public TaskInfo() {
        this(0, 0, 0, "", null);
    }
}
