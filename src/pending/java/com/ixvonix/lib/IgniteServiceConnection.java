/*
 * Supplies an Ignite service connection that takes no action. Every callback body is empty, the
 * four capability checks return false, and the context and service getters return null. Only the
 * constructor does work, passing the listener and config manager to IgniteConnectionBase, so any
 * real behavior comes from that base class.
 */
package com.ixvonix.lib;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceConnection extends IgniteConnectionBase {

    public IgniteServiceConnection(ServiceConnectionListener listener, com.fyber.inneractive.sdk.ignite.c configManager) {
        super(listener, configManager);
    }

    @Override
    public final void onSessionStart(String session) {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onSessionEnd(String session) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onBindingComplete(ComponentName name, IBinder binder) {
    }

    @Override
    public final void onWarning(String warning) {
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void bind() {
    }

    @Override
    public final void unbind() {
    }

    /**
     * Returns null, so code that takes a context from this connection needs a null check.
     */
    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final IIgniteServiceAPI getService() {
        // Returns null, so callers must check before they call through the service interface.
        return null;
    }

    @Override
    public final void onCredentialsRequestFailed(String error) {
    }

    @Override
    public final void onCredentialsRequestSuccess(String userId, String sessionToken) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
