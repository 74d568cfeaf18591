/*
 * Configuration block for a Ktor-style HTTP client. It installs a user-agent plugin and two
 * default plugins, then a default-request plugin whose block is built from the credentials, device
 * info, mediation info and mediation key captured at construction.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MediationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HttpClientConfigurator extends Lambda implements Function1 {
    public final AppCredentials client;
    public final String mediationKey;
    public final DeviceInfo2 request;
    public final MediationInfo mediationInfo;

    @Override
    public final Object invoke(Object cfg) {
        ClientConfigItem config = (ClientConfigItem) cfg;
        // The receiver is checked first, so a null config throws before any plugin is installed.
        Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
        config.install(UserAgentPlugin.plugin, PluginInstaller.INSTANCE);
        ClientConfigItem.installDefault(config, ClientPlugin.plugin);
        ClientConfigItem.installDefault(config, ClientFeature.feature);
        AppCredentials client = this.client;
        String mediationKey = this.mediationKey;
        DeviceInfo2 request = this.request;
        MediationInfo mediationInfo = this.mediationInfo;
        // The argument order differs from the fields: client, request, mediationInfo, then
        // mediationKey, matching the constructor of this class.
        MediationRequestInitializer initializer = new MediationRequestInitializer(client, request, mediationInfo, mediationKey);
        Logger3 key = KtorClientPlugins.defaultRequestKey;
        // Registered last, this block hands the four captured values to each request the client
        // prepares.
        config.install(DefaultRequestPlugin.feature, new DefaultRequestBlock(initializer));
        return Unit.INSTANCE;
    }

    public HttpClientConfigurator(AppCredentials client, DeviceInfo2 request, MediationInfo mediationInfo, String mediationKey) {
        super(1);
        this.client = client;
        this.mediationKey = mediationKey;
        this.request = request;
        this.mediationInfo = mediationInfo;
    }
}
