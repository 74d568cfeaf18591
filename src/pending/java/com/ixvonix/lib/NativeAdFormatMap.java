/*
 * A fixed lookup from three native ad requirement presets to the ad format each requests: text to
 * small image, image to medium image, video to medium video. It is built once, when the class
 * initializes; if two presets were equal, the later pair would win.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NativeAdFormatMap {
    @NotNull
    public static final Map<NativeAdOrtbRequestRequirements.Requirements, AdFormatType> formatMap = MapsKt.toMap(new Pair[]{new Pair<>((NativeAdOrtbRequestRequirements.Requirements) NativeRequirementPresets.textRequirements.getValue(), AdFormatType.NATIVE_SMALL_IMAGE), new Pair<>((NativeAdOrtbRequestRequirements.Requirements) NativeRequirementPresets.imageRequirements.getValue(), AdFormatType.NATIVE_MEDIUM_IMAGE), new Pair<>((NativeAdOrtbRequestRequirements.Requirements) NativeRequirementPresets.videoRequirements.getValue(), AdFormatType.NATIVE_MEDIUM_VIDEO)});
}
