/*
 * A Room table row and LoganSquare JSON object for one achievement record, keyed by its integer
 * id. The no-argument constructor sets id 0, an empty data-set string and level 0. The JSON mapper
 * starts from those values, so keys missing from a payload keep them. equals, hashCode and
 * toString all cover the same three fields, so two records are equal only when all three match.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.HashUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class AchievementInfo implements Serializable {

    /**
     * This is the Room primary key, serialized under the JSON key "id".
     */
    @ColumnInfo
    @PrimaryKey
    @JsonField(name = "id")
    public int achievementId;

    @ColumnInfo
    @JsonField(name = "achieve_achieve_data_set")
    @NotNull
    public String achieveAchieveDataSet;

    @ColumnInfo
    @JsonField(name = "collect_level")
    public int collectLevel;

    public AchievementInfo() {
        this(0, "", 0);
    }

    public AchievementInfo(int achievementId, @NotNull String achieveAchieveDataSet, int collectLevel) {
        // A null is rejected with an exception naming the parameter before any field is assigned.
        Intrinsics.checkNotNullParameter(achieveAchieveDataSet, "achieveAchieveDataSet");
        this.achievementId = achievementId;
        this.achieveAchieveDataSet = achieveAchieveDataSet;
        this.collectLevel = collectLevel;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AchievementInfo)) {
            return false;
        }
        AchievementInfo achievementInfo = (AchievementInfo) obj;
        if (this.achievementId != achievementInfo.achievementId) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so a null string does not
        // throw here.
        if (!Intrinsics.areEqual(this.achieveAchieveDataSet, achievementInfo.achieveAchieveDataSet)) {
            return false;
        }
        if (this.collectLevel != achievementInfo.collectLevel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals with multiplier 31, so equal records hash
        // equally. Reordering these steps changes the hash of every instance.
        int result = Integer.hashCode(this.achievementId) * 31;
        result = HashUtil.mixHash(this.achieveAchieveDataSet, result, 31);
        return Integer.hashCode(this.collectLevel) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Output reads AchievementInfo(id=..., achieveAchieveDataSet=..., collectLevel=...), with
        // the closing ')' passed to finishWithInt. The label id= stands for achievementId.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("AchievementInfo(id=");
        stringBuilder.append(this.achievementId);
        stringBuilder.append(", achieveAchieveDataSet=");
        stringBuilder.append(this.achieveAchieveDataSet);
        stringBuilder.append(", collectLevel=");
        return FileUtils.finishWithInt(stringBuilder, this.collectLevel, ')');
    }
}
