/*
 * Hands out the SDK dispatchers by calling sdkDispatchers on the captured module each time invoke
 * runs.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x5 extends Lambda<ISDKDispatchers> implements Function0<ISDKDispatchers> {
    public final /* synthetic */ UnityAdsModule moduleInstance;

    @Override
    @NotNull
    public final ISDKDispatchers invoke() {
        return this.moduleInstance.sdkDispatchers();
    }

    /**
     * The module must be supplied here; invoke dereferences it without a null check.
     */
    public ServiceProviderInitializeClosure1x5(UnityAdsModule unityAdsModule) {
        super(0);
        this.moduleInstance = unityAdsModule;
    }
}
