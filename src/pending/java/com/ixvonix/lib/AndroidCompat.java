/*
 * Static helpers that register broadcast receivers with Context.RECEIVER_NOT_EXPORTED, so other
 * apps cannot send broadcasts to them, and that request audio focus with a prepared
 * AudioFocusRequest.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AndroidCompat {

    public static Intent registerReceiverForResult(Context context,
                                                   BroadcastReceiver receiver,
                                                   IntentFilter filter) {
      // Returns what registerReceiver returns: the first matching sticky broadcast, or null when
      // there is none.
      return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerApplicationReceiver(Application application,
                                                   BroadcastReceiver receiver,
                                                   IntentFilter filter) {
      application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBroadcastReceiver(Context context,
                                                 ManagedReceiver receiver,
                                                 IntentFilter filter) {
      // Same flag as the other two, but typed to ManagedReceiver; any result from registerReceiver
      // is discarded.
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void requestAudioFocusCompat(AudioManager audioManager,
                                               AudioFocusRequest request) {
      // The focus result code is discarded, so callers cannot tell whether focus was granted.
      audioManager.requestAudioFocus(request);
    }
}
