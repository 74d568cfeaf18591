/*
 * Holds the two nullable image references of a badge guide, read and written as "guide_gif" and
 * "guide_img" by both the LoganSquare mapper and Gson. equals, hashCode and toString all use both
 * fields, so two instances holding the same strings are interchangeable in comparisons and hashed
 * collections.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.google.gson.annotations.SerializedName;
import com.ixvonix.lib.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class BadgeImageData
{
    @SerializedName("guide_gif")
    @JsonField(name = { "guide_gif" })
    @Nullable
    private String guideGif;
    @SerializedName("guide_img")
    @JsonField(name = { "guide_img" })
    @Nullable
    private String guideImg;
    
    /**
     * Both fields start null, and the mapper fills them through the setters, so a field missing
     * from the JSON stays null.
     */
    public BadgeImageData() {
        this.guideImg = null;
        this.guideGif = null;
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BadgeImageData)) {
            return false;
        }
        final BadgeImageData badgeImageData = (BadgeImageData)o;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields unset
        // compare equal.
        return Intrinsics.areEqual(this.guideImg, badgeImageData.guideImg) && Intrinsics.areEqual(this.guideGif, badgeImageData.guideGif);
    }
    
    @Nullable
    public final String getGuideGif() {
        return this.guideGif;
    }
    
    @Nullable
    public final String getGuideImg() {
        return this.guideImg;
    }
    
    @Override
    public final int hashCode() {
        final String guideImg = this.guideImg;
        int hashCode = 0;
        int hashCode2;
        if (guideImg == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = guideImg.hashCode();
        }
        // The result is 31 * hash(guideImg) + hash(guideGif), with null counting as 0. For
        // example, both fields null gives 0, and only guideImg set gives 31 times that string's
        // hash.
        int hashCode3 = hashCode2 * 31;
        final String guideGif = this.guideGif;
        if (guideGif != null) {
            hashCode = guideGif.hashCode();
        }
        return hashCode3 + hashCode;
    }
    
    public final void setGuideGif(@Nullable final String guideGif) {
        this.guideGif = guideGif;
    }
    
    public final void setGuideImg(@Nullable final String guideImg) {
        this.guideImg = guideImg;
    }
    
    @NotNull
    @Override
    public final String toString() {
        final StringBuilder builder = FileUtils.newStringBuilder("BadgeImageData(guideImg=");
        // guideImg is appended directly, so an unset value prints as "null", and it appears before
        // guideGif, the reverse of the declaration order.
        builder.append(this.guideImg);
        builder.append(", guideGif=");
        return ToStringHelper.close(builder, this.guideGif, ')');
    }
}
