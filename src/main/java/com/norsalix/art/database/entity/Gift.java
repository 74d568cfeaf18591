/*
 * A Room row and JSON object for a gift, keyed by a string id and carrying a long update time.
 * Every constructor path ends in the two-argument constructor, which rejects a null id. The
 * no-argument constructor yields id "" and time 0, which the JSON mapper then overwrites key by
 * key. equals, hashCode and toString cover both fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.StringUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class Gift implements Serializable {
    /**
     * This string is the primary key, serialized under "id".
     */
    @ColumnInfo
    @PrimaryKey
    @JsonField(name = "id")
    @NotNull
    public String giftId;

    @ColumnInfo
    @JsonField(name = "updated_time")
    public long giftUpdatedTime;

    public Gift() {
        this(0);
    }

    public Gift(int flags) {
        this("", 0L);
    }

    public Gift(@NotNull String id, long updateTime) {
        // A null id throws before either field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        giftId = id;
        giftUpdatedTime = updateTime;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gift)) {
            return false;
        }
        Gift gift = (Gift) obj;
        // areEqual compares by equals and accepts two nulls as equal.
        if (!Intrinsics.areEqual(giftId, gift.giftId)) {
            return false;
        }
        if (giftUpdatedTime != gift.giftUpdatedTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the other entities. For example, id "" and time 5
        // give 0·31 + 5 = 5. giftId must be non-null here.
        return (giftId.hashCode() * 31) + Long.hashCode(giftUpdatedTime);
    }

    @Override
    @NotNull
    public final String toString() {
        // The time is printed under the label updateTime=, and the closing ')' is passed to
        // finishWithLong.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("Gift(id=");
        stringBuilder.append(this.giftId);
        stringBuilder.append(", updateTime=");
        return StringUtil.finishWithLong(stringBuilder, this.giftUpdatedTime, ')');
    }
}
