/*
 * Holds lazily created shared dependencies and assembles a MainController from them and from
 * Environment2, ModuleRegistry and Modules.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred
public final class DependencyModule {

    /**
     * LazyKt.lazy defaults to synchronized initialization, so each provider runs once even under
     * concurrent first access.
     */
    @NotNull
    public static final Lazy repositoryLazy = LazyKt.lazy(RepositoryProvider.INSTANCE);
    @NotNull
    public static final Lazy dataSourceLazy = LazyKt.lazy(DataSourceProvider.INSTANCE);
    @NotNull
    public static final Lazy settingsLazy = LazyKt.lazy(SettingsProvider.INSTANCE);

    /**
     * Each call builds a new controller from the shared lazy values. The data source and settings
     * values are cast to NetworkModule and SessionModule.
     */
    @NotNull
    public static MainController createController() {
        return new MainController(Environment2.getConfig(), (NetworkInfoProvider) ModuleRegistry.moduleLazy.getValue(),
                Environment2.getPlatform(), (Preferences2) Environment2.preferencesLazy.getValue(),
                (NetworkModule) dataSourceLazy.getValue(), (StorageModule) Modules.storageLazy.getValue(),
                (CacheModule) Modules.cacheLazy.getValue(), (SessionModule) settingsLazy.getValue());
    }
}
