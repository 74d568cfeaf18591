/*
 * Declares one callback that receives a non-null Messenger and a MessengerConnection.Callback.
 */
package com.ixvonix.lib;

import android.os.Messenger;

import org.jetbrains.annotations.NotNull;

public interface MessengerConnectionCallback {

    void onConnected(@NotNull Messenger messenger, @NotNull MessengerConnection.Callback invocationCallback);
}
