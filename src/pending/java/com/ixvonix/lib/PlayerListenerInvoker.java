/*
 * Delivers one player event to a VolumeChangeListener, with eventType choosing which. 0 reports
 * whether the player is playing, 1 reports its playback error, and any other value reports its
 * playWhenReady flag and playback state.
 */
package com.ixvonix.lib;

public final class PlayerListenerInvoker implements Invoker.EventListener2 {
    public final int eventType;
    public final MediaPlaybackState player;

    public PlayerListenerInvoker(MediaPlaybackState iBidPlayer, int event) {
        this.eventType = event;
        this.player = iBidPlayer;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        // Values are read from the player when invoke runs, not when this object was built.
        MediaPlaybackState iBidPlayer = this.player;
        PlayerEventListener.VolumeChangeListener volumeChangeListener = (PlayerEventListener.VolumeChangeListener) obj;
        switch (i) {
            case 0:
                volumeChangeListener.onIsPlayingChanged(PlaybackUtils.isPlaying(iBidPlayer));
                return;
            case 1:
                volumeChangeListener.onPlayerErrorChanged(iBidPlayer.playbackError);
                return;
            default:
                volumeChangeListener.onPlayerStateChanged(iBidPlayer.playWhenReady, iBidPlayer.playbackState);
                return;
        }
    }
}
