/*
 * Holds a gift identifier and its last update time, stored as a Room entity keyed by the
 * identifier and mapped to JSON as id and updated_time. Both constructors pass through the
 * two-argument one, which rejects a null id. Equality and hashing use both fields.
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
public final class PushGift implements Serializable {

    @PrimaryKey
    @ColumnInfo
    @JsonField(name = "id")
    @NotNull
    public String giftId;

    @ColumnInfo
    @JsonField(name = "updated_time")
    public long updateTime;

    public PushGift() {
        // The defaults are an empty id and an update time of 0.
        this("", 0L);
    }

    public PushGift(@NotNull String id, long updateTime) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.giftId = id;
        this.updateTime = updateTime;
    }

    @Override
    public int hashCode() {
        int hash = giftId.hashCode();
        // Long.hashCode XORs the high and low 32 bits, so the default instance hashes to 31 * 0 +
        // 0 = 0.
        hash = 31 * hash + Long.hashCode(updateTime);
        return hash;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushGift(id=").append(giftId).append(", updateTime=")
                .append(updateTime).append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushGift)) {
            return false;
        }
        PushGift that = (PushGift) other;
        if (!Intrinsics.areEqual(giftId, that.giftId)) {
            return false;
        }
        if (updateTime != that.updateTime) {
            return false;
        }
        return true;
    }
}
