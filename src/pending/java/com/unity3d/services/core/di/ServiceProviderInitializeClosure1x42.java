/*
 * Builds the developer consent data source from two registry entries: the FlattenerRulesUseCase
 * named "dev_consent_privacy_rules" and the JsonStorage named "PUBLIC". Both are resolved inside
 * invoke, rules first and storage second, and passed to a new AndroidDeveloperConsentDataSource.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource;
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource;
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x42 extends Lambda<DeveloperConsentDataSource> implements Function0<DeveloperConsentDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final DeveloperConsentDataSource invoke() {
        // These keys differ from the legacy consent factory's "legacy_privacy_rules" and
        // "PRIVATE", so the two sources look up different registry entries.
        return new AndroidDeveloperConsentDataSource((FlattenerRulesUseCase) this.thisRegistry.resolveService(new ServiceKey("dev_consent_privacy_rules", Reflection.getOrCreateKotlinClass(FlattenerRulesUseCase.class))), (JsonStorage) this.thisRegistry.resolveService(new ServiceKey("PUBLIC", Reflection.getOrCreateKotlinClass(JsonStorage.class))));
    }

    public ServiceProviderInitializeClosure1x42(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
