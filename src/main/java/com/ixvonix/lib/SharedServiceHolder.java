package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SharedServiceHolder {

    /**
     * Made lazily on first use by ServiceFactory, then shared.
     */
    @NotNull
    public static final AdSpaceLazy instance = LazyFactory.create(ServiceFactory.INSTANCE);
}
