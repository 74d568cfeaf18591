package com.ixvonix.lib;

public interface PlaybackControl {

    /**
     * Sets the parameters that control playback.
     *
     * @param playbackParameters The playback parameters.
     */
    void setPlaybackParameters(PlaybackParams playbackParameters);

    /**
     * Returns the active playback parameters.
     *
     * @return The active playback parameters.
     */
    PlaybackParams getPlaybackParameters();

    /**
     * Returns the current position in microseconds.
     */
    long getPositionUs();
}
