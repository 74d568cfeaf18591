/*
 * Forwards a media player's prepared callback to one of two targets chosen by kind: 0 calls the
 * first player type's handler, and every other value hands the target and player to
 * SystemMediaPlayer.c.
 */
package com.ixvonix.lib;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class MediaPreparedListener 
    implements MediaPlayer.OnPreparedListener {
    /**
     * The target is cast on each callback, so it must match the kind or onPrepared throws a
     * ClassCastException.
     */
    public MediaPreparedListener(Object t, int i) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                final com.chartboost.sdk.impl.q0 chartboostPlayer = (com.chartboost.sdk.impl.q0) target;
                chartboostPlayer.a(mediaPlayer);
                return;
            default:
                SystemMediaPlayer.c((SystemMediaPlayer) target, mediaPlayer);
                return;
        }
    }
    
    public final int kind;
    public final Object target;
}
