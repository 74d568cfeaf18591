/*
 * A Room row and JSON object for one discover-picture entry, keyed by integer id. It holds a user
 * id, a task list stored as a JSON string along with its type, and a date string. Every
 * construction path ends in the five-argument constructor. The masked constructor lets callers
 * take defaults field by field, and the no-argument constructor uses it with every tested bit set.
 * equals, hashCode and toString cover all five fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.HashCodes;
import com.ixvonix.lib.HashUtil;
import com.ixvonix.lib.LogUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class DiscoverPictureInfo implements Serializable{

    @ColumnInfo
    @PrimaryKey
    @JsonField(name = "id")
    public int discoverPictureId;

    @ColumnInfo
    @JsonField(name = "user_id")
    @NotNull
    public String userId;

    /**
     * This holds JSON text as a plain string column, and nothing in this class parses it.
     */
    @ColumnInfo
    @JsonField(name = "task_list_json")
    @NotNull
    public String taskListJson;

    @ColumnInfo
    @JsonField(name = "task_list_type")
    public int taskListType;

    @ColumnInfo
    @JsonField(name = "date")
    @NotNull
    public String date;

    /**
     * Mask 31 sets every bit the masked constructor tests. The result is id 0, taskListType 0 and
     * three empty strings, which are the values the JSON mapper starts from.
     */
    public DiscoverPictureInfo() {
        this(0, 31,null, null,  null, 0);
    }

    // Fields whose bit is set in mask get their default value
    public DiscoverPictureInfo(int taskListType, int mask, String userId, String taskListJson, String date, int unused) {
        // Bit 8 resets taskListType to 0, bit 2 sets userId, bit 4 taskListJson and bit 0x10 date
        // to "", and discoverPictureId is always 0. For example, mask 8 with taskListType 3,
        // userId "u", taskListJson "[]" and date "d" gives (0, 0, "u", "[]", "d"). A clear bit
        // passes its argument through unchanged.
        this(0, (mask & 8) != 0 ? 0 : taskListType, (mask & 2) != 0 ? "" : userId, (mask & 4) != 0 ? "" : taskListJson, (mask & 0x10) == 0 ? date : "");
    }

    public DiscoverPictureInfo(int discoverPictureId, int taskListType, @NotNull String userId, @NotNull String taskListJson, @NotNull String date) {
        LogUtil.checkNotNulls(userId, "userId", taskListJson, "taskListJson", date, "date");
        this.discoverPictureId = discoverPictureId;
        this.userId = userId;
        this.taskListJson = taskListJson;
        this.taskListType = taskListType;
        this.date = date;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverPictureInfo)) {
            return false;
        }
        DiscoverPictureInfo discoverPictureInfo = (DiscoverPictureInfo) obj;
        if (this.discoverPictureId != discoverPictureInfo.discoverPictureId) {
            return false;
        }
        // areEqual compares by equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.userId, discoverPictureInfo.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskListJson, discoverPictureInfo.taskListJson)) {
            return false;
        }
        if (this.taskListType != discoverPictureInfo.taskListType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, discoverPictureInfo.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in equals order with multiplier 31. date is hashed by calling
        // hashCode() on it directly, so it must be non-null here.
        int result = Integer.hashCode(this.discoverPictureId) * 31;
        result = HashUtil.mixHash(this.userId, result, 31);
        result = HashUtil.mixHash(this.taskListJson, result, 31);
        result = HashCodes.combine(this.taskListType, result, 31);
        return this.date.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // discoverPictureId is labelled id=, and the closing ')' is passed to finishWithString.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("DiscoverPictureInfo(id=");
        stringBuilder.append(this.discoverPictureId);
        stringBuilder.append(", userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", taskListJson=");
        stringBuilder.append(this.taskListJson);
        stringBuilder.append(", taskListType=");
        stringBuilder.append(this.taskListType);
        stringBuilder.append(", date=");
        return HashUtil.finishWithString(stringBuilder, this.date, ')');
    }
}
