/*
 * Reacts to connectivity broadcasts. ConnectivityReceiver logs each intent's action and asks
 * ConnectivityManager for the active network. Only when one exists and is connected does it start
 * work on a new single-thread executor. That work calls the handler of the global SdkContext's
 * dispatcher with the dispatcher and the settings, then resumes the queue of the SdkContext given
 * to this receiver. A missing or disconnected network leads to no action.
 */
package com.ixvonix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executors;

public final class NetworkMonitor {
    public static final TagLogger logger;

    public static final class ConnectivityReceiver extends BroadcastReceiver {
        public final SdkContext manager;

        public ConnectivityReceiver(SdkContext sdkContext) {
            this.manager = sdkContext;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            NetworkMonitor.logger.debug("onReceive() action=%s ", intent.getAction());
            TagLogger networkLogger = NetworkStatus.logger;
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Each connected broadcast creates a fresh executor, so handle-then-resume is
                // ordered within one run, but runs from separate broadcasts are on separate
                // threads.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        SdkContext sdkContext = SdkContext.instance;
                        NetworkDispatcher networkDispatcher = sdkContext.dispatcher;
                        networkDispatcher.handler.handle(networkDispatcher, sdkContext.settings);
                        ConnectivityReceiver.this.manager.queue.resume();
                    }
                });
            }
        }
    }

    static {
        String simpleName = NetworkMonitor.class.getSimpleName();
        logger = new TagLogger(simpleName);
    }
}
