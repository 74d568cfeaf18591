/*
 * Handles replies from a bound service for a PlatformClient. A message whose what equals the
 * client's replyMessage is turned into a result, and then the client's service binding is
 * released. Other messages are ignored, and any throwable goes to CrashShield.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ServiceConnectionHandler extends Handler {

    public final PlatformClient connection;

    public ServiceConnectionHandler(PlatformClient client) {
        this.connection = client;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            this.connection.getClass();
            if (message.what == this.connection.replyMessage) {
                Bundle data = message.getData();
                // A reply carrying the ERROR_TYPE key is reported as a null result; otherwise the
                // whole data bundle is passed on.
                if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                    this.connection.handleResult(null);
                } else {
                    this.connection.handleResult(data);
                }
                try {
                    // unbindService throws IllegalArgumentException when the connection is not
                    // bound, for example after an earlier reply already unbound it; that case is
                    // ignored rather than sent to CrashShield.
                    this.connection.context.unbindService(this.connection);
                } catch (IllegalArgumentException unused) {
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
