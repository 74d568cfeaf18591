package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared stateless initializer for the lazy repository.
 */
public final class AppContextProvider extends FunctionReferenceImpl implements Function0 {
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    public AppContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PaintingTaskManager.PaintingTaskStore.getClass();
        return ((AppComponent) PaintingTaskManager.spareSource.getValue()).badgeLiveData;
    }

}
