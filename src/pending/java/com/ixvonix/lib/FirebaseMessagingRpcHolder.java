/*
 * Bundles what messaging RPC calls need: the app, installation info, user-agent and heartbeat
 * providers, an executor, and an Rpc client built from the app's application context.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class FirebaseMessagingRpcHolder {

    public final AppInstance firebaseApp;
    public final FirebaseInstanceInfo installations;
    public final Rpc rpc;

    public final Provider2<UserAgentProvider2> userAgentPublisher;

    public final Provider2<HeartbeatData> heartBeatInfo;

    public final BlockingExecutor blockingExecutor;

    public FirebaseMessagingRpcHolder(AppInstance firebaseApp, FirebaseInstanceInfo installations, Provider2<UserAgentProvider2> userAgentPublisher, Provider2<HeartbeatData> heartBeatInfo, BlockingExecutor blockingExecutor) {
        // checkValid runs before any field is set, so if it throws, no Rpc is created and the
        // holder is never built.
        firebaseApp.checkValid();
        Context context = firebaseApp.applicationContext;
        Rpc rpc = new Rpc(context);
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.rpc = rpc;
        this.userAgentPublisher = userAgentPublisher;
        this.heartBeatInfo = heartBeatInfo;
        this.blockingExecutor = blockingExecutor;
    }
}
