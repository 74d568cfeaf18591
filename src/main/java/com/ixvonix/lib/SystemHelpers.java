/*
 * Thin static wrappers over single Android calls for view focus, receiver registration and audio
 * focus. They add no state or checks of their own.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

import android.content.BroadcastReceiver;

public final class SystemHelpers {
    /**
     * The focusable value goes straight to View.setFocusable(int).
     */
    public static void setViewFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void registerBroadcastReceiver(Activity activity, BroadcastReceiver pOBVideoPlayerBroadcast,
            IntentFilter intentFilter) {
        // 4 is Context.RECEIVER_NOT_EXPORTED
        activity.registerReceiver(pOBVideoPlayerBroadcast, intentFilter, 4);
    }

    /**
     * Requires the same AudioFocusRequest object that was used when focus was requested.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
