/*
 * Declares a destroyable factory that builds a ComposeView from a context, state, theme and
 * modifier, callback references for asset clicks, VAST completion, privacy clicks and errors, and
 * a bounce-back flag. The result may be null.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComposeViewFactory extends Destroyable {
    @Nullable
    ComposeView createComposeView(
            @NotNull Context context,
            @NotNull ComposeState composeState,
            @NotNull ComposeTheme composeTheme,
            @NotNull AdViewCallbacks.AssetClickRef assetClickRef,
            @NotNull AdViewCallbacks.VastCompletionRef vastCompletionRef,
            boolean isBounceBack,
            @NotNull ComposeModifier composeModifier,
            @NotNull AdViewCallbacks.PrivacyClickRef privacyClickRef,
            @NotNull AdViewCallbacks.ErrorRef errorRef);
}
