/*
 * Builds an ad holder from ad data and finds the banner that follows a given item in an item list.
 * buildAdHolder places a content item first, then a companion item only when nativeData exists and
 * a banner item only when rewardedData exists, passing null in place of each absent one. Negative
 * companion indices are clamped to 0. findNextBannerAd looks only at the single item right after
 * the given one.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static helpers.
 */
public final class AdBuilderKt {
    /**
     * Example: imageCompanionIndex -1 becomes 0 and 2 stays 2; videoCompanionIndex is clamped the
     * same way.
     */
    @NotNull
    public static final AdHolder buildAdHolder(@NotNull final AdData ad, @NotNull ExternalLinkHandler externalLinkHandler, @NotNull final Context context, @NotNull final CustomUserEventBuilderService customUserEventBuilderService, final boolean showCloseButton, @Nullable final Boolean alwaysShowCloseButton, final int displayCloseButtonAt, final int imageCompanionIndex, final int videoCompanionIndex, final boolean adRendered, final boolean rewardedFlowEnabled) {
        // alwaysShowCloseButton is nullable and is not checked.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(externalLinkHandler, "externalLinkHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customUserEventBuilderService, "customUserEventBuilderService");
        // Missing optional parts are left out of the item list.
        return new AdHolder(ListFactory.listOf(new AdItem[] { new AdItem.ContentItem(new BannerAdContent(ad.info, showCloseButton, alwaysShowCloseButton, displayCloseButtonAt, adRendered, rewardedFlowEnabled, context, customUserEventBuilderService, externalLinkHandler)), (ad.nativeData != null) ? new AdItem.CompanionItem(new CompanionControllerImpl(ad.nativeData, (imageCompanionIndex < 0) ? 0 : imageCompanionIndex, context, customUserEventBuilderService, externalLinkHandler)) : null, (ad.rewardedData != null) ? new AdItem.BannerItem(new RewardAdItemData(ad.rewardedData, ad.info.settings, (videoCompanionIndex < 0) ? 0 : videoCompanionIndex, context, customUserEventBuilderService, externalLinkHandler)) : null }), new AdTrackingInfo(ad.titles, ad.info.config.descriptions, ad.urls));
    }
    
    /**
     * Example: for [content, companion, banner] and the companion, index 1 + 1 = 2 returns that
     * banner; for the last item, index 3 is out of range and gives null; for an item not in the
     * list, indexOf returns -1, so index 0 is checked.
     */
    @Nullable
    public static final BannerAd findNextBannerAd(@NotNull final List<? extends AdItem> list, @NotNull final AdItem adItem) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        final AdItem adItem2 = CollectionsKt.getOrNull(list, list.indexOf(adItem) + 1);
        BannerAd banner;
        // A null or non-banner next item yields null.
        if (adItem2 instanceof AdItem.BannerItem && (adItem2 instanceof AdItem.BannerItem)) {
            banner = ((AdItem.BannerItem)adItem2).banner;
        }
        else {
            banner = null;
        }
        return banner;
    }
}
