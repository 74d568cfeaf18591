package com.ixvonix.lib;

public final class AppSettingsInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final AppSettingsInitializer INSTANCE = new AppSettingsInitializer();

    public AppSettingsInitializer() {
        super(0);
    }

    /**
     * Returns the shared service instance's ranking LiveData, resolved when first invoked.
     */
    @Override
    public final Object invoke() {
        return ((SharedService2) SharedServiceHolder.instance.getValue()).rankingLiveData;
    }
}
