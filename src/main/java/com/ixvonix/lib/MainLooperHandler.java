/*
 * Registers a callback on the main thread's looper. The callback claims messages whose what is 0
 * and reads their obj as a PendingMessage while holding lock. The Handler is not kept in a field,
 * and instance is not set by this code.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainLooperHandler {
    public static MainLooperHandler instance;
    @NonNull
    public final Object lock = new Object();

    public MainLooperHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(@NonNull Message message) {
                // Returning false for any other code lets the Handler fall through to its own
                // handleMessage instead of treating the message as consumed.
                if (message.what != 0) {
                    return false;
                }
                MainLooperHandler mainLooperHandler = MainLooperHandler.this;
                PendingMessage pendingMessage = (PendingMessage) message.obj;
                synchronized (mainLooperHandler.lock) {
                    if (pendingMessage == null) {
                        pendingMessage.getClass();
                        throw null;
                    }
                    return true;
                }
            }
        });
    }

    public static final class PendingMessage {
    }
}
