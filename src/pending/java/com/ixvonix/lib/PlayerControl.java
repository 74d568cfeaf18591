/*
 * Contract for a media player that exposes its state flow, tag and session, accepts and removes
 * listeners, and supports start, reset, release, looping and mute.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface PlayerControl extends Controller, Presenter, Lifecycle2, Observer2 {
    @NotNull
    SharedStateFlow getState();

    @NotNull
    String getTag();

    @NotNull
    ValueHolder3 getSession();

    boolean isReady();

    void addListener(@NotNull PlaybackState playbackState);

    void removeListener(@NotNull ErrorCode errorCode);

    void reset();

    void release();

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void start();
}
