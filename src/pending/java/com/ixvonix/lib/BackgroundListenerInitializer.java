/*
 * Creates a token client for the app and registers a listener with the Play services background
 * detector.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundListenerInitializer {
    public final TokenClient tokenClient;

    public BackgroundListenerInitializer(AppInstance app) {
        app.ensureActive();
        Context applicationContext = app.applicationContext;
        TokenClient client = new TokenClient(app);
        this.tokenClient = client;
        // The detector is initialized with the application before getInstance() is used to add the
        // listener.
        BackgroundDetector.initialize((Application) applicationContext.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new BackgroundStateListener(this));
    }
}
