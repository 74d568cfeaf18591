package com.ixvonix.lib;

/**
 * Configuration block for an HTTP client. It installs UserAgentPlugin first, then ClientPlugin.
 */
public final class HttpClientConfigurer extends FunctionBase implements Callback4 {
    /**
     * Holds no state, so one shared instance serves every client.
     */
    public static final HttpClientConfigurer CONFIGURER = new HttpClientConfigurer();

    public HttpClientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        ClientConfigItem config = (ClientConfigItem) p0;
        Intrinsics.f(config, "$this$HttpClient");

        ClientConfigItem.install(config, UserAgentPlugin.plugin);
        ClientConfigItem.install(config, ClientPlugin.plugin);

        return Unit.INSTANCE;
    }
}
