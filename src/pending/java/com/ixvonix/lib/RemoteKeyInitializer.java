/*
 * Singleton no-argument function that returns, as a String, the third element of the remote
 * config's category collection order-and-key result. It reads the value anew on every invoke.
 */
package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteKeyInitializer extends Lambda implements Function0 {
    public static final RemoteKeyInitializer INSTANCE = new RemoteKeyInitializer();

    public RemoteKeyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if that element is not a String.
        return (String) FirebaseRemoteConfigManager.instance.getInstance().getCategoryCollectionOrderAndKey().third;
    }
}
