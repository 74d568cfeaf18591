/*
 * Holds the state of one resource in three forms: a Room entity keyed by resourceId, a LoganSquare
 * JSON object whose keys match the mapper's, and a Serializable value. Values enter through the
 * full constructor, which rejects null for id, title, preview and date. They can also come through
 * the bit-mask constructor, whose no-argument form fills every field with a default before the
 * JSON mapper or other code assigns the public fields. equals and hashCode cover all thirty-one
 * fields, so two states are equal only when every field matches. updateFrom copies a newer state
 * over this one only when the ids agree.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.norsalix.art.model.Owner;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class ResourceState implements Serializable {
    /**
     * Primary key of the Room table. Its JSON key is id, unlike the field name, and toString
     * prints it under id as well.
     */
    @PrimaryKey
    @ColumnInfo
    @JsonField(name = "id")
    @NotNull
    public String resourceId;

    /**
     * Like preview and date, this field is declared non-null. The full constructor and the JSON
     * mapper both reject null for it, and hashCode calls hashCode on it without a null check.
     */
    @ColumnInfo
    @JsonField(name = "title")
    @NotNull
    public String title;

    @ColumnInfo
    @JsonField(name = "preview")
    @NotNull
    public String preview;

    @ColumnInfo
    @JsonField(name = "previewClean")
    @Nullable
    public String previewClean;

    @ColumnInfo
    @JsonField(name = "previewSquare")
    @Nullable
    public String previewSquare;

    @ColumnInfo
    @JsonField(name = "previewFinish")
    @Nullable
    public String previewFinish;

    @ColumnInfo
    @JsonField(name = "finish")
    @Nullable
    public String finish;

    @ColumnInfo
    @JsonField(name = "url")
    @Nullable
    public String url;

    @ColumnInfo
    @JsonField(name = "status")
    @Nullable
    public String status;

    @ColumnInfo
    @JsonField(name = "parent_theme_id")
    @Nullable
    public String parentThemeId;

    /**
     * Boxed so that a JSON null can be kept apart from 0, and the same holds for collectTime
     * below. The no-argument constructor sets both to 0, so null appears only when it is assigned
     * directly or parsed from a JSON null.
     */
    @ColumnInfo
    @JsonField(name = "if_collect")
    @Nullable
    public Long ifCollect;

    @ColumnInfo
    @JsonField(name = "collect_time")
    @Nullable
    public Long collectTime;

    @ColumnInfo
    @JsonField(name = "sub_script")
    public int subScript;

    /**
     * The bit-mask constructor takes this value as subNew, and toString prints it under that
     * label.
     */
    @ColumnInfo
    @JsonField(name = "is_new")
    public int isNew;

    @ColumnInfo
    @JsonField(name = "task_type")
    public int taskType;

    @ColumnInfo
    @JsonField(name = "preview_animation")
    @Nullable
    public String previewAnimation;

    @ColumnInfo
    @JsonField(name = "show_gray")
    public int showGray;

    @ColumnInfo
    @JsonField(name = "unit_price")
    public int unitPrice;

    @ColumnInfo
    @JsonField(name = "music")
    @Nullable
    public String music;

    /**
     * Only the full constructor, the JSON mapper or direct assignment can set this to true.
     */
    @ColumnInfo
    @JsonField(name = "remove_watermark")
    public boolean removeWatermark;

    @ColumnInfo
    @JsonField(name = "created_at")
    public long createdAt;

    @ColumnInfo
    @JsonField(name = "likes")
    public int likes;

    /**
     * Compared and hashed through Owner's own equals and hashCode. updateFrom shares this
     * reference rather than copying the object.
     */
    @ColumnInfo
    @JsonField(name = "owner")
    @Nullable
    public Owner owner;

    @ColumnInfo
    @JsonField(name = "ugc_reported")
    public boolean ugcReported;

    @ColumnInfo
    @JsonField(name = "ugc_liked")
    public boolean ugcLiked;

    @ColumnInfo
    @JsonField(name = "ugc_own")
    public boolean ugcOwn;

    @ColumnInfo
    @JsonField(name = "blind")
    public int blind;

    @ColumnInfo
    @JsonField(name = "anim_url")
    @Nullable
    public String animUrl;

    @ColumnInfo
    @JsonField(name = "designer_name")
    @Nullable
    public String designerName;

    @ColumnInfo
    @JsonField(name = "block")
    public int block;

    /**
     * hashCode adds this field last, with no trailing multiply by 31.
     */
    @ColumnInfo
    @JsonField(name = "date")
    @NotNull
    public String date;

    /**
     * Overwrites every field except resourceId with the values from resourceState, but only when
     * both carry the same resourceId. With a different id the call returns with nothing changed.
     * After a copy, both states hold the same Owner object, so later changes to it show through
     * both.
     */
    public final void updateFrom(@NotNull ResourceState resourceState) {
        // areEqual is null-safe, so two null ids also count as a match.
        if (Intrinsics.areEqual(this.resourceId, resourceState.resourceId)) {
            ResourceState other = resourceState;
            this.title = other.title;
            this.preview = other.preview;
            this.previewClean = other.previewClean;
            this.previewSquare = other.previewSquare;
            this.previewFinish = other.previewFinish;
            this.finish = other.finish;
            this.url = other.url;
            this.status = other.status;
            this.parentThemeId = other.parentThemeId;
            this.ifCollect = other.ifCollect;
            this.collectTime = other.collectTime;
            this.subScript = other.subScript;
            this.taskType = other.taskType;
            this.previewAnimation = other.previewAnimation;
            this.showGray = other.showGray;
            this.unitPrice = other.unitPrice;
            this.music = other.music;
            this.removeWatermark = other.removeWatermark;
            this.createdAt = other.createdAt;
            this.likes = other.likes;
            this.owner = other.owner;
            this.ugcReported = other.ugcReported;
            this.ugcLiked = other.ugcLiked;
            this.ugcOwn = other.ugcOwn;
            this.blind = other.blind;
            this.animUrl = other.animUrl;
            this.designerName = other.designerName;
            this.isNew = other.isNew;
            this.block = other.block;
            this.date = other.date;
        }
    }

    /**
     * Folds each field into a running result in the same order as equals: it adds the field's
     * hash, then multiplies by 31. Null references add 0 and booleans add 1 or 0. With just two
     * fields, ids hashing to 2 and titles to 3 give (2*31 + 3)*31 = 2015 before the next field.
     * States that are equal therefore get the same hash, and the multiplications wrap silently on
     * overflow, as int arithmetic does.
     */
    @Override
    public final int hashCode() {
        // resourceId, title, preview and date are hashed without null checks, relying on the
        // non-null rule the full constructor enforces.
        int result = this.resourceId.hashCode() * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.preview.hashCode()) * 31;
        String str = this.previewClean;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.previewSquare;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.previewFinish;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.finish;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.url;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.status;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.parentThemeId;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        Long l = this.ifCollect;
        result = (result + (l != null ? l.hashCode() : 0)) * 31;
        l = this.collectTime;
        result = (result + (l != null ? l.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.subScript)) * 31;
        result = (result + Integer.hashCode(this.isNew)) * 31;
        result = (result + Integer.hashCode(this.taskType)) * 31;
        str = this.previewAnimation;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.showGray)) * 31;
        result = (result + Integer.hashCode(this.unitPrice)) * 31;
        str = this.music;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = (result + (this.removeWatermark ? 1 : 0)) * 31;
        // Long.hashCode folds the high 32 bits into the low ones, so createdAt values that differ
        // only above bit 31 still change the result.
        result = (result + Long.hashCode(this.createdAt)) * 31;
        result = (result + Integer.hashCode(this.likes)) * 31;
        Owner owner = this.owner;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = (result + (this.ugcReported ? 1 : 0)) * 31;
        result = (result + (this.ugcLiked ? 1 : 0)) * 31;
        result = (result + (this.ugcOwn ? 1 : 0)) * 31;
        result = (result + Integer.hashCode(this.blind)) * 31;
        str = this.animUrl;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.designerName;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.block)) * 31;
        return this.date.hashCode() + result;
    }

    /**
     * Builds one line of text with every field in declaration order. Most labels follow the JSON
     * keys, but resourceId prints as id and isNew as subNew, so searching logs needs those labels.
     */
    @Override
    @NotNull
    public final String toString() {
        return FileUtils.newStringBuilder("ResourceState(id=").append(this.resourceId).append(", title=").append(this.title).append(", preview=").append(this.preview).append(", previewClean=").append(this.previewClean).append(", previewSquare=").append(this.previewSquare).append(", previewFinish=").append(this.previewFinish).append(", finish=").append(this.finish).append(", url=").append(this.url).append(", status=").append(this.status).append(", parent_theme_id=").append(this.parentThemeId).append(", if_collect=").append(this.ifCollect).append(", collect_time=").append(this.collectTime).append(", sub_script=").append(this.subScript).append(", subNew=").append(this.isNew).append(", task_type=").append(this.taskType).append(", preview_animation=").append(this.previewAnimation).append(", show_gray=").append(this.showGray).append(", unitPrice=").append(this.unitPrice).append(", music=").append(this.music).append(", removeWatermark=").append(this.removeWatermark).append(", created_at=").append(this.createdAt).append(", likes=").append(this.likes).append(", owner=").append(this.owner).append(", ugcReported=").append(this.ugcReported).append(", ugcLiked=").append(this.ugcLiked).append(", ugcOwn=").append(this.ugcOwn).append(", blind=").append(this.blind).append(", animUrl=").append(this.animUrl).append(", designerName=").append(this.designerName).append(", block=").append(this.block).append(", date=").append(this.date).append(')').toString();
    }

    // Each bit set in i replaces the matching argument with its default value; removeWatermark is always false.
    public ResourceState(String resourceId, String title, String preview, String previewClean, String previewSquare, String previewFinish, String finish, String url, String status, String parentThemeId, Long ifCollect, Long collectTime, int subScript, int subNew, int taskType, String previewAnimation, int showGray, int unitPrice, String music, long createdAt, int likes, Owner owner, boolean ugcReported, boolean ugcLiked, boolean ugcOwn, int blind, String animUrl, String designerName, int block, String date, int i) {
        // For example, the no-argument constructor passes Integer.MAX_VALUE, which sets every bit
        // from 1 through 1073741824, so every field takes its default. That gives empty strings
        // for the id, title, preview, status, parent theme id and date, 0L for both Long fields,
        // zero or false for primitives, and null for the rest. A mask of 2 alone would replace
        // only the title with an empty string. Bit 524288 is tested for no argument.
        this((i & 1) != 0 ? "" : resourceId, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? "" : preview, (i & 8) != 0 ? null : previewClean, (i & 16) != 0 ? null : previewSquare, (i & 32) != 0 ? null : previewFinish, (i & 64) != 0 ? null : finish, (i & 128) != 0 ? null : url, (i & 256) != 0 ? "" : status, (i & 512) != 0 ? "" : parentThemeId, (i & 1024) != 0 ? Long.valueOf(0L) : ifCollect, (i & 2048) != 0 ? Long.valueOf(0L) : collectTime, (i & 4096) != 0 ? 0 : subScript, (i & 8192) != 0 ? 0 : subNew, (i & 16384) != 0 ? 0 : taskType, (i & 32768) != 0 ? null : previewAnimation, (i & 65536) != 0 ? 0 : showGray, (i & 131072) != 0 ? 0 : unitPrice, (i & 262144) != 0 ? null : music, false, (1048576 & i) != 0 ? 0L : createdAt, (2097152 & i) != 0 ? 0 : likes, (4194304 & i) != 0 ? null : owner, (8388608 & i) != 0 ? false : ugcReported, (16777216 & i) != 0 ? false : ugcLiked, (33554432 & i) != 0 ? false : ugcOwn, (67108864 & i) != 0 ? 0 : blind, (134217728 & i) != 0 ? null : animUrl, (268435456 & i) != 0 ? null : designerName, (536870912 & i) != 0 ? 0 : block, (i & 1073741824) != 0 ? "" : date);
    }

    /**
     * Passes Integer.MAX_VALUE so that all the nulls and zeros given here are replaced by
     * defaults. The JSON mapper uses this constructor, and the empty strings it supplies are what
     * let the non-null checks pass.
     */
    public ResourceState() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, 0, 0, null, 0L, 0, null, false, false, false, 0, null, null, 0, null, Integer.MAX_VALUE);
    }

    /**
     * Compares the fields one by one in declaration order and stops at the first difference.
     * areEqual treats two nulls as equal and otherwise calls equals, so owner equality depends on
     * Owner.equals.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof ResourceState)) {
            return false;
        }
        ResourceState otherBean = (ResourceState) other;
        if (!Intrinsics.areEqual(this.resourceId, otherBean.resourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherBean.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, otherBean.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewClean, otherBean.previewClean)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewSquare, otherBean.previewSquare)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewFinish, otherBean.previewFinish)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finish, otherBean.finish)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, otherBean.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, otherBean.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentThemeId, otherBean.parentThemeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ifCollect, otherBean.ifCollect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectTime, otherBean.collectTime)) {
            return false;
        }
        if (this.subScript != otherBean.subScript) {
            return false;
        }
        if (this.isNew != otherBean.isNew) {
            return false;
        }
        if (this.taskType != otherBean.taskType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewAnimation, otherBean.previewAnimation)) {
            return false;
        }
        if (this.showGray != otherBean.showGray) {
            return false;
        }
        if (this.unitPrice != otherBean.unitPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.music, otherBean.music)) {
            return false;
        }
        if (this.removeWatermark != otherBean.removeWatermark) {
            return false;
        }
        if (this.createdAt != otherBean.createdAt) {
            return false;
        }
        if (this.likes != otherBean.likes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, otherBean.owner)) {
            return false;
        }
        if (this.ugcReported != otherBean.ugcReported) {
            return false;
        }
        if (this.ugcLiked != otherBean.ugcLiked) {
            return false;
        }
        if (this.ugcOwn != otherBean.ugcOwn) {
            return false;
        }
        if (this.blind != otherBean.blind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animUrl, otherBean.animUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designerName, otherBean.designerName)) {
            return false;
        }
        if (this.block != otherBean.block) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, otherBean.date)) {
            return false;
        }
        return true;
    }

    /**
     * Every other constructor ends up here. It throws for a null id, title, preview or date before
     * assigning anything. The remaining reference parameters accept null, and all values are
     * stored as given.
     */
    public ResourceState(@NotNull String id, @NotNull String title, @NotNull String preview, @Nullable String previewClean, @Nullable String previewSquare, @Nullable String previewFinish, @Nullable String finish, @Nullable String url, @Nullable String status, @Nullable String parentThemeId, @Nullable Long ifCollect, @Nullable Long collectTime, int subScript, int isNew, int taskType, @Nullable String previewAnimation, int showGray, int unitPrice, @Nullable String music, boolean removeWatermark, long createdAt, int likes, @Nullable Owner owner, boolean ugcReported, boolean ugcLiked, boolean ugcOwn, int blind, @Nullable String animUrl, @Nullable String designerName, int block, @NotNull String date) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(date, "date");
        this.resourceId = id;
        this.title = title;
        this.preview = preview;
        this.previewClean = previewClean;
        this.previewSquare = previewSquare;
        this.previewFinish = previewFinish;
        this.finish = finish;
        this.url = url;
        this.status = status;
        this.parentThemeId = parentThemeId;
        this.ifCollect = ifCollect;
        this.collectTime = collectTime;
        this.subScript = subScript;
        this.isNew = isNew;
        this.taskType = taskType;
        this.previewAnimation = previewAnimation;
        this.showGray = showGray;
        this.unitPrice = unitPrice;
        this.music = music;
        this.removeWatermark = removeWatermark;
        this.createdAt = createdAt;
        this.likes = likes;
        this.owner = owner;
        this.ugcReported = ugcReported;
        this.ugcLiked = ugcLiked;
        this.ugcOwn = ugcOwn;
        this.blind = blind;
        this.animUrl = animUrl;
        this.designerName = designerName;
        this.block = block;
        this.date = date;
    }
}
