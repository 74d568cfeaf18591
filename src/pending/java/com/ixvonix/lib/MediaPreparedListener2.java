/*
 * Starts a prepared MediaPlayer for its MusicSettings owner, then tells the owner's optional
 * listener and calls onStarted. If an IllegalStateException occurs, it logs the URL and calls
 * onError instead.
 */
package com.ixvonix.lib;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final MusicSettings owner;

    public MediaPreparedListener2(MusicSettings musicSettings) {
        this.owner = musicSettings;
    }

    /**
     * Starts playback once prepared, then notifies the listener before onStarted runs.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        MusicSettings instance = this.owner;
        // This throws if the owner is null, before anything is logged or started.
        Intrinsics.checkNotNullParameter(instance, "this$0");
        AppLog.debug(MusicSettings.TAG, "play url(" + instance.url + ") prepared");
        try {
            player.start();
            // With no listener set, notification is skipped but onStarted still runs.
            if (instance.listener != null) {
                instance.listener.onPrepared();
            }
            instance.onStarted();
        } catch (IllegalStateException e) {
            AppLog.debug(MusicSettings.TAG, "play url(" + instance.url + ") start IllegalStateException " + e.getMessage());
            instance.onError();
        }
    }
}
