/*
 * Holds one ad slot's type and id, which the SerializedName annotations map to the JSON keys
 * "type" and "id". Both fields are read-only through getters, and equals, hashCode and toString
 * all use the pair, so two instances with the same type and id act as one value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ad slot settings. The type defaults to "admob_native_ad" and the id to an empty string.
 */
public final class ListBannerAdInfo {

    @SerializedName("id")
    @NotNull
    private String adId;

    @SerializedName("type")
    @NotNull
    private String adType;

    @NotNull
    public final String getAdId() {
        return this.adId;
    }

    @NotNull
    public final String getAdType() {
        return this.adType;
    }

    @Override
    @NotNull
    public final String toString() {
        // The type goes in before the id, so a default instance reads as adType=admob_native_ad
        // followed by an empty adId.
        StringBuilder builder = StringBuilderHelper.newBuilder("ListBannerAdInfo(adType=");
        builder.append(this.adType);
        builder.append(", adId=");
        return HashUtils.appendAndClose(builder, this.adId, ')');
    }

    public ListBannerAdInfo() {
        this.adType = "admob_native_ad";
        this.adId = "";
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListBannerAdInfo)) {
            return false;
        }
        ListBannerAdInfo info = (ListBannerAdInfo) other;
        // Type and id must both match, the same two fields that hashCode combines.
        if (!Intrinsics.areEqual(this.adType, info.adType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, info.adId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The formula is 31 * type hash + id hash, consistent with equals.
        return this.adId.hashCode() + (this.adType.hashCode() * 31);
    }
}
