package com.ixvonix.lib;

import android.media.MediaPlayer;

import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

/**
 * MediaPlayer completion listener that serves two player types. A type of 0 routes the event to a
 * static method of com.chartboost.sdk.impl.q0. Every other type routes it to SystemMediaPlayer.e.
 * The finished MediaPlayer goes along with the stored target in both cases.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int type;

    /**
     * Arguments come as target first and type second. The target must match the class its type
     * selects, or onCompletion throws ClassCastException.
     */
    public CompletionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                com.chartboost.sdk.impl.q0.a((com.chartboost.sdk.impl.q0) this.target, mediaPlayer);
                break;
            default:
                SystemMediaPlayer.e((SystemMediaPlayer) this.target, mediaPlayer);
                break;
        }
    }
}
