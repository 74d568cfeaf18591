/*
 * Logs one named app event with its parameter bundle through a new AppEventsLogger built on the
 * Facebook SDK application context.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

public final class AppEventLoggingTask implements Runnable {

    public final String eventName;
    public final Bundle parameters;


    public AppEventLoggingTask(String eventName, Bundle parameters){
        this.eventName = eventName;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        // Skips the run once this instance is marked crashed; any throwable from the logging below
        // is reported to CrashShieldHelper instead of propagating.
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            Context applicationContext = FacebookSdk.getApplicationContext();
            AppEventsLogger appEventsLogger = new AppEventsLogger(applicationContext);
            appEventsLogger.logger.logEvent(this.parameters, this.eventName);
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(this, th);
        }
    }
}
