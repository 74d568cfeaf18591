/*
 * Tracks whether any network reports capability 12 and passes changes to a ReadyListener. The
 * constructor registers a callback whose onAvailable and onLost both call notifyNetworkChange.
 * That method recomputes the overall state across all networks and hands one boolean to
 * onReadyChanged. isReady runs the same scan on demand. shutdown unregisters the callback, so it
 * must be called once the monitor is no longer needed.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import org.jetbrains.annotations.NotNull;

@SuppressLint("MissingPermission")
public final class NetworkConnectivityMonitor implements ReadyStateController {

    @NotNull
    public final ConnectivityManager connectivityManager;

    @NotNull
    public final ReadyStateController.ReadyListener networkProvider;


    @NotNull
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkConnectivityMonitor(@NotNull ConnectivityManager connectivityManager, @NotNull ReadyStateController.ReadyListener readyListener) {

        this.connectivityManager = connectivityManager;
        this.networkProvider = readyListener;
        // The callback is built after networkProvider is assigned and registered only after that,
        // so even an early event finds the listener in place.
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(@NotNull Network network) {
                notifyNetworkChange(NetworkConnectivityMonitor.this, network, true);
            }
            @Override
            public final void onLost(@NotNull Network network) {
                notifyNetworkChange(NetworkConnectivityMonitor.this, network, false);
            }
        };

        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(12)
                .build(),
                this.networkCallback);
    }

    /**
     * The network the event is about takes its state from the flag, while every other network is
     * queried, and the loop stops at the first connected one. Example: network A lost (flag false)
     * and network B reporting capability 12 gives true. With no networks at all the result is
     * false.
     */
    public static final void notifyNetworkChange(NetworkConnectivityMonitor monitor, Network targetNetwork, boolean isTargetConnected) {
        Network[] allNetworks = monitor.connectivityManager.getAllNetworks();
        boolean isConnected = false;

        for (Network network : allNetworks) {
            NetworkCapabilities capabilities;
            boolean isNetworkConnected;
            if (network.equals(targetNetwork)) {
                isNetworkConnected = isTargetConnected;
            } else {
                capabilities = monitor.connectivityManager.getNetworkCapabilities(network);
                isNetworkConnected = capabilities != null && capabilities.hasCapability(12);
            }

            if (isNetworkConnected) {
                isConnected = true;
                break;
            }
        }

        // The listener gets the aggregate on every event, even when it equals the previous value,
        // so repeated identical reports are possible.
        monitor.networkProvider.onReadyChanged(isConnected);
    }


    @Override
    public final boolean isReady() {
        // Same scan as notifyNetworkChange, but every network's state is queried, so no event is
        // needed.
        Network[] allNetworks = connectivityManager.getAllNetworks();
        boolean isConnected = false;
        for (Network network : allNetworks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            boolean isNetworkConnected = capabilities != null && capabilities.hasCapability(12);
            if (isNetworkConnected) {
                isConnected = true;
                break;
            }
        }
        return isConnected;
    }

    @Override
    public final void shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
