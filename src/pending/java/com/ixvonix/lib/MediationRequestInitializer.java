/*
 * Kotlin lambda applied to a DefaultRequestConfig receiver. It captures credentials, a user-agent
 * string, device info and mediation info at construction and, when invoked, hands them to
 * ReflectionHelper.configure wrapped in a MediationRequestBlock. It returns Unit, so only its
 * effect on the config matters.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MediationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediationRequestInitializer extends Lambda implements Function1 {
    public final AppCredentials httpClient;
    public final String userAgent;
    public final DeviceInfo2 requestConfig;
    public final MediationInfo mediationInfo;


    @Override
    public final Object invoke(Object obj) {
        DefaultRequestPlugin.DefaultRequestConfig defaultRequestConfig = (DefaultRequestPlugin.DefaultRequestConfig) obj;
        Intrinsics.checkNotNullParameter(defaultRequestConfig, "$this$defaultRequest");
        AppCredentials httpClient = this.httpClient;
        String str = this.userAgent;
        DeviceInfo2 deviceInfo2 = this.requestConfig;
        MediationInfo mediationInfo = this.mediationInfo;
        // Arguments go in the same order as this constructor's parameters: credentials, device
        // info, mediation info, user agent.
        ReflectionHelper.configure(defaultRequestConfig, new MediationRequestBlock(httpClient, deviceInfo2, mediationInfo, str));
        return Unit.INSTANCE;
    }

    public MediationRequestInitializer(AppCredentials httpClient, DeviceInfo2 requestConfig, MediationInfo mediationInfo, String userAgent) {
        super(1);
        this.httpClient = httpClient;
        this.userAgent = userAgent;
        this.requestConfig = requestConfig;
        this.mediationInfo = mediationInfo;
    }
}
