/*
 * Builds the legacy user consent data source from the FlattenerRulesUseCase named
 * "legacy_privacy_rules" and the JsonStorage named "PRIVATE". Both are resolved inside invoke and
 * passed to a new AndroidLegacyUserConsentDataSource.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource;
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource;
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x44 extends Lambda<LegacyUserConsentDataSource> implements Function0<LegacyUserConsentDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final LegacyUserConsentDataSource invoke() {
        // Unlike the developer consent, mediation and game server id factories, which read the
        // "PUBLIC" storage, this one uses "PRIVATE". Swapping the key would point the source at
        // another stored entry.
        return new AndroidLegacyUserConsentDataSource((FlattenerRulesUseCase) this.thisRegistry.resolveService(new ServiceKey("legacy_privacy_rules", Reflection.getOrCreateKotlinClass(FlattenerRulesUseCase.class))), (JsonStorage) this.thisRegistry.resolveService(new ServiceKey("PRIVATE", Reflection.getOrCreateKotlinClass(JsonStorage.class))));
    }

    public ServiceProviderInitializeClosure1x44(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
