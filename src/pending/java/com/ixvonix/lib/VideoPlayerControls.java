/*
 * Contract for a destroyable video player. It exposes an optional player view, playback-state and
 * error navigators and a playing-state value. It also takes play, pause, mute, seek and source
 * commands.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPlayerControls extends Destroyable {

    @Nullable
    com.google.android.exoplayer2.ui.e getPlayerView();

    @NotNull
    PageNavigator getPlaybackStateFlow();

    @NotNull
    StateValue<PlayingState> isPlaying();

    @NotNull
    PageNavigator getErrorFlow();

    void pause();

    void setMuted(boolean muted);

    void seekTo(long position);

    void setSourceUrl(@Nullable String str);

    void play();
}
