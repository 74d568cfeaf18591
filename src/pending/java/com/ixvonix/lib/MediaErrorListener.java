/*
 * Dispatches on kind: 0 passes the error to the static method b on q0, and any other value passes
 * it to SystemMediaPlayer.f. target is cast to match kind, so a mismatched pair throws
 * ClassCastException. The boolean returned tells MediaPlayer whether the error was handled; false
 * makes it go on to call its completion listener.
 */
package com.ixvonix.lib;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

// Forwards player errors to a Chartboost player or a Smaato SystemMediaPlayer, depending on kind
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public MediaErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (kind) {
            case 0:
                return com.chartboost.sdk.impl.q0.b((com.chartboost.sdk.impl.q0) target, mediaPlayer, i, i2);
            default:
                return SystemMediaPlayer.f((SystemMediaPlayer) target, mediaPlayer, i, i2);
        }
    }
}
