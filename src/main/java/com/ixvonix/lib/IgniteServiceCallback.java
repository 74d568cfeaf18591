package com.ixvonix.lib;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Connection and authentication each have a success and a failure callback; the string callbacks
 * receive the event name.
 */
public interface IgniteServiceCallback {
    /**
     * Called when the Ignite service is connected.
     */
    void onIgniteServiceConnected(ComponentName name, IBinder service);
    /**
     * Called when the Ignite service state changes to authenticated.
     */
    void onIgniteServiceAuthenticated(String event);
    /**
     * Called when connecting to the Ignite service failed.
     */
    void onIgniteServiceConnectionFailed(String event);
    /**
     * Called when authenticating with the Ignite service failed.
     */
    void onIgniteServiceAuthenticationFailed(String event);
    /**
     * Called when ODT is unsupported.
     */
    void onOdtUnsupported();
}
