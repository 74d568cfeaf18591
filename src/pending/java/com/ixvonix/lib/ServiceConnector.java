/*
 * Runnable that carries a service connection to whatever thread runs it. It captures the component
 * name and binder, and when run passes both to the listener's onConnected.
 */
package com.ixvonix.lib;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnector implements Runnable {
    public final ServiceConnectionListener serviceConnection;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnector(ServiceConnectionListener serviceConnectionListener, ComponentName componentName, IBinder iBinder) {
        this.serviceConnection = serviceConnectionListener;
        this.componentName = componentName;
        this.binder = iBinder;
    }

    @Override public final void run() {
        this.serviceConnection.onConnected(this.componentName, this.binder);
    }
}
