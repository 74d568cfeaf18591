/*
 * The three playback commands: start, stop, and stop with a reset of the replay cache.
 */
package com.ixvonix.lib;

public enum PlaybackCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
