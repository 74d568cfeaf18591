/*
 * Lists error kinds for video ad playback through ExoPlayer. getName returns each constant's
 * declared name, such as VAST_AD_EXOPLAYER_VIDEO_LAYER_ERROR.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum VastErrorType implements NameProvider {
    VAST_AD_EXOPLAYER_VIDEO_LAYER_ERROR,
    VAST_AD_EXOPLAYER_STYLED_PLAYER_VIEW_INFLATE_EXCEPTION_ERROR,
    VAST_AD_EXOPLAYER_SET_MEDIA_ITEM_EXCEPTION_ERROR,
    VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR;

    private VastErrorType() {
    }

    @Override // com.ixvonix.lib.NameProvider
    @NotNull
    public final String getName() {
        return name();
    }

}
