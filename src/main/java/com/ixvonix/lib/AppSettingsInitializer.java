package com.ixvonix.lib;

public final class AppSettingsInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final AppSettingsInitializer INSTANCE = new AppSettingsInitializer();

    @Override
    public final Object invoke() {
        DataRepository.STORE.getClass();
        return ((FbEventListViewModel) DataRepository.dailyCacheA.getValue()).resultLiveData;
    }

    public AppSettingsInitializer() {
        super(0);
    }
}
