/*
 * Listener event that pushes one field of a captured playback state to each listener it is invoked
 * with. The field sent is chosen by kind.
 */
package com.ixvonix.lib;

public final class StateEventNotifier implements MediaEventListeners.Event2 {
    public final MediaPlaybackState state;
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        // Kind 0 sends the playback suppression reason; any other kind sends isLoading to both the
        // older onLoadingChanged and the newer onIsLoadingChanged callbacks.
        switch (kind) {
            case 0: {
                MediaPlaybackState state = this.state;
                PlaybackEvents.VolumeChangeListener volumeChangeListener = (PlaybackEvents.VolumeChangeListener) obj;
                // Values come from the state captured at construction, so every listener gets the
                // same snapshot even if a newer state exists.
                volumeChangeListener.onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                return;
            }
            default: {
                MediaPlaybackState state = this.state;
                PlaybackEvents.VolumeChangeListener volumeChangeListener2 = (PlaybackEvents.VolumeChangeListener) obj;
                volumeChangeListener2.onLoadingChanged(state.isLoading);
                volumeChangeListener2.onIsLoadingChanged(state.isLoading);
                return;
            }
        }
    }

    public StateEventNotifier(MediaPlaybackState mediaPlaybackState, int i) {
        this.kind = i;
        this.state = mediaPlaybackState;
    }
}
