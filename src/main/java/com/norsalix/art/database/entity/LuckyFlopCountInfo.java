/*
 * Describes one record of a per-user flipped count for a date, kept both as a Room table entity
 * and as a LoganSquare JSON object. Every constructor ends in the four-argument one, which rejects
 * a null userId or date, so a freshly built instance holds non-null strings. equals, hashCode and
 * toString all cover the same four fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class LuckyFlopCountInfo implements Serializable {

    @PrimaryKey
    @ColumnInfo
    @JsonField(name = "id")
    public int rowId;

    @ColumnInfo
    @JsonField(name = "user_id")
    @NotNull
    public String userId;

    @ColumnInfo
    @JsonField(name = "flipped_count")
    public int flippedCount;

    @ColumnInfo
    @JsonField(name = "date")
    @NotNull
    public String date;

    public LuckyFlopCountInfo() {
        // Mask 15 sets bits 1, 2, 4 and 8; bits 2, 4 and 8 turn the nulls passed here into "" and
        // the count into 0. The result is id 0, userId "", count 0 and date "".
        this(null, 0, null, 15);
    }

    // Bits 2, 4 and 8 of defaultsMask replace userId, flippedCount and date with their defaults; the id is always 0.
    public LuckyFlopCountInfo(String userId, int flippedCount, String date, int defaultsMask) {
        this(0, (defaultsMask & 2) != 0 ? "" : userId, (defaultsMask & 4) != 0 ? 0 : flippedCount,
                (defaultsMask & 8) != 0 ? "" : date);
    }

    public LuckyFlopCountInfo(int rowId, @NotNull String userId, int flippedCount, @NotNull String date) {
        // Both checks throw on null before any field is assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.rowId = rowId;
        this.userId = userId;
        this.flippedCount = flippedCount;
        this.date = date;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for the default instance (id
        // 0, count 0, and two empty strings whose hashCode is 0) the result is 0. It uses exactly
        // the fields equals compares, so equal objects get equal hashes.
        int hash = rowId;
        hash = 31 * hash + userId.hashCode();
        hash = 31 * hash + flippedCount;
        hash = 31 * hash + date.hashCode();
        return hash;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LuckyFlopCountInfo(id=").append(rowId).append(", userId=")
                .append(userId).append(", flippedCount=").append(flippedCount).append(", date=")
                .append(date).append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LuckyFlopCountInfo)) {
            return false;
        }
        LuckyFlopCountInfo that = (LuckyFlopCountInfo) other;
        if (rowId != that.rowId) {
            return false;
        }
        // areEqual is null-safe, treating two nulls as equal, which matters because the public
        // fields can be set to null after construction.
        if (!Intrinsics.areEqual(userId, that.userId)) {
            return false;
        }
        if (flippedCount != that.flippedCount) {
            return false;
        }
        if (!Intrinsics.areEqual(date, that.date)) {
            return false;
        }
        return true;
    }
}
