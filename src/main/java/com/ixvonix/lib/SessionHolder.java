package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {
    /**
     * The value is produced once through SessionFactory by LazyFactory.lazyUnsafe.
     */
    @NotNull
    public static final AdSpaceLazy sessionHolder = LazyFactory.lazyUnsafe(SessionFactory.INSTANCE);
}
