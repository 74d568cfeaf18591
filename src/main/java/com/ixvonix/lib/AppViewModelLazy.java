package com.ixvonix.lib;

/**
 * Lazy initializer that reads the settings from the shared AppSettings holder on demand.
 */
public final class AppViewModelLazy extends LambdaBase implements ComposeNodeFactory {
    public static final AppViewModelLazy INSTANCE = new AppViewModelLazy();

    @Override
    public final Object invoke() {
        return ((AppSettings) AppSettingsHolder.settingsLazy.getValue()).settings;
    }

    public AppViewModelLazy() {
        // Arity 0: this factory takes no arguments.
        super(0);
    }
}
