package com.ixvonix.lib;

public final class SettingsInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    @Override
    public final Object invoke() {
        // Called by SettingsHolder's lazy value to produce the settings object.
        return SettingsParser.create(HttpClientConfigurer.CONFIGURER);
    }

    public SettingsInitializer() {
        super(0);
    }
}
