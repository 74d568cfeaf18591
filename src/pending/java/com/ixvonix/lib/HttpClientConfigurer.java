/*
 * A one-argument function, shared through CONFIGURER, that configures an HTTP client: it installs
 * UserAgentPlugin and then ClientPlugin into the given ClientConfigItem and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HttpClientConfigurer extends Lambda implements Function1 {
    public static final HttpClientConfigurer CONFIGURER = new HttpClientConfigurer();

    public HttpClientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        ClientConfigItem config = (ClientConfigItem) p0;
        // A null config is rejected here before any plugin is installed.
        Intrinsics.checkNotNullParameter(config, "$this$HttpClient");

        ClientConfigItem.install(config, UserAgentPlugin.plugin);
        ClientConfigItem.install(config, ClientPlugin.plugin);

        return Unit.INSTANCE;
    }
}
