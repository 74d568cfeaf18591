/*
 * Builds the SDK's HTTP client through the module's provideHttpClient. It feeds that method five
 * dependencies taken from the registry: the locally stored config file, the alternative flow
 * reader, the SDK dispatchers, the diagnostic event sender and the Android Context. Resolution
 * happens only when invoke runs, with one lookup per argument.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.services.core.domain.ISDKDispatchers;
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage;
import com.unity3d.services.core.network.core.HttpClient;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x35 extends Lambda<HttpClient> implements Function0<HttpClient> {
    public final /* synthetic */ UnityAdsModule moduleInstance;
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final HttpClient invoke() {
        // Arguments are evaluated left to right, so ConfigFileFromLocalStorage is resolved first
        // and Context last. An exception from any lookup skips the remaining lookups and the call
        // to provideHttpClient.
        return this.moduleInstance.provideHttpClient((ConfigFileFromLocalStorage) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ConfigFileFromLocalStorage.class))), (AlternativeFlowReader) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(AlternativeFlowReader.class))), (ISDKDispatchers) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))), (SendDiagnosticEvent) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class))), (Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }

    /**
     * Only references are captured here; no registry lookup happens at construction.
     */
    public ServiceProviderInitializeClosure1x35(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.moduleInstance = unityAdsModule;
        this.thisRegistry = servicesRegistry;
    }
}
