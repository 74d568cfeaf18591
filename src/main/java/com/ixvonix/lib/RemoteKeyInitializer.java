package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

public final class RemoteKeyInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final RemoteKeyInitializer INSTANCE = new RemoteKeyInitializer();

    public RemoteKeyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The third part of the remote result becomes the badge key. A non-String value there
        // throws ClassCastException.
        return (String) FirebaseRemoteConfigManager.instance.getInstance().getCategoryCollectionOrderAndKey().third;
    }
}
